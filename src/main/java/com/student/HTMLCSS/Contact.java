/*
 * Holds one row of a course table, or one user record, as plain mutable fields. MyDBHelper fills
 * instances through the setters when reading the content and attribute tables, and reads them
 * through the getters when inserting. MainActivity copies the id, name, uses and example of each
 * instance into the rows it lists. Each constructor fills only its own subset of fields and leaves
 * the rest at Java defaults: null for strings and 0 for ints.
 */
package com.student.HTMLCSS;

public class Contact {
 
    // fields

	int 		_id;
	String 		_name;
	/**
	 * Only the five-argument constructor and setHaID set this, so it stays 0 for content rows. In
	 * attribute rows it is the row's own key, while _id holds the content id.
	 */
	int			_ha_id;
	String 		_uses;
	String 		_example;
	/**
	 * Age, email and password are filled only by the login constructor. MyDBHelper never stores
	 * them. Age is kept as text, not as a number.
	 */
	String 		_age;
	String 		_email;
	String 		_Password;
 
    // Empty constructor
    public Contact(){
 
    }
    // constructor  login
    public Contact(int keyId, String name, String age, String email,String Password)
    {
         this._id = keyId;
        this._name = name;
        this._age = age;
        this._email = email;
        this._Password=Password;
    }
    // constructor HTML_content
    public Contact(int keyId, String name, String uses, String example){
      this._id = keyId;
        this._name = name;
        this._uses = uses;
        this._example=example;
        // Prints to standard output each time this constructor runs, so bulk loads produce one
        // line per row.
        System.out.println("data saved in contact");
    }
    // constructor HTML_att 
    public Contact(int Ha_id,int keyId, String name, String uses, String example){
    	  this._ha_id = Ha_id;
          this._id = keyId;
            this._name = name;
            this._uses = uses;
            this._example=example;
            System.out.println("data saved in contact1");
        }
    public String getUses(){
        return this._uses;
    }
     
    // setter method
    public void setUses(String uses){
        this._uses = uses;
    }
    public String getExample(){
        return this._example;
    }
     
    // setter method
    public void setExample(String example){
        this._example = example;
    }

    public int getID(){
        return this._id;
    }
     
    // setter method
    public void setID(int id){
        this._id = id;
    }
    public int getHaID(){
        return this._ha_id;
    }
     
    // setter method
    public void setHaID(int id){
        this._ha_id = id;
    }
 // property Name 
    public String getName(){
        return this._name;
    }
     
    // property Name
    public void setName(String name){
        this._name = name;
    }
 // property Age
    public String getAge(){
        return this._age;
    }
     
    // property Age
    public void setAge(String age){
        this._age = age;
    }
    // property Email
    public String getEmail(){
        return this._email;
    }
     
    // property Email
    public void setEmail(String email){
        this._email = email;
    }
    // property Password
    public String getPassword(){
        return this._Password;
    }
     
    // property Password
    public void setPassword(String Password){
        this._Password = Password;
    }
}
