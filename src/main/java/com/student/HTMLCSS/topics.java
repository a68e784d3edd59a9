/*
 * Holds one list row's name, ID, parent ID, example and uses as strings; every field starts as "",
 * so getters return an empty string until set.
 */
package com.student.HTMLCSS;

public class topics {
	String name = "", id = "", example = "", uses = "", ha_id = "";

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setHaID(String id) {
		this.ha_id = id;
	}

	public String getHaID() {
		return this.ha_id;
	}

	public void setExample(String example) {
		this.example = example;
	}

	public String getExample() {
		return this.example;
	}

	public void setUses(String uses) {
		this.uses = uses;
	}

	public String getUses() {
		return this.uses;
	}

}
