/*
 * Creates and reads the SQLite database "dbstudent". It has a content table and an attribute table
 * for each of the courses HTML, HTML5, CSS and CSS3, and all eight tables share the same column
 * names. Content tables are keyed by ID. Attribute tables are keyed by HA_ID and also carry an ID
 * column for the content they belong to. addContact and addAttribute write one Contact into a
 * table chosen by a numeric code. getContent and getAttribute pick a table by course name and
 * return all its rows as Contact objects.
 */
package com.student.HTMLCSS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDBHelper extends SQLiteOpenHelper {
	 
    // All Static variables
    public static final int VERSION = 1;
    /**
     * Passed to the superclass together with VERSION, which decides whether onCreate or onUpgrade
     * runs when the database is opened.
     */
    public static final String DATABASE = "dbstudent";
 
    // Contacts table name
    public static final String TABLE = "HTML_CONTENT_TITLE";
    /**
     * The digit in each name is the code used by addContact and addAttribute: even codes are
     * content tables and odd codes are attribute tables. TABLE has code 0.
     */
    public static final String TABLE1 = "HTML_ATTRIBUTE_TITLE";
    public static final String TABLE2 = "HTML5_CONTENT_TITLE";
    public static final String TABLE3 = "HTML5_ATTRIBUTE_TITLE";
    public static final String TABLE4 = "CSS_CONTENT_TITLE";
    public static final String TABLE5 = "CSS_ATTRIBUTE_TITLE";
    public static final String TABLE6 = "CSS3_CONTENT_TITLE";
    public static final String TABLE7 = "CSS3_ATTRIBUTE_TITLE";
    
    
    // Contacts Table Columns names
    public static final String ID = "HTML_CONTENT_ID";
    /**
     * These names serve all eight tables, the CSS ones included.
     */
    public static final String NAME = "HTML_CONTENT_NAME";
    public static final String HA_ID = "HTML_ATTRIBUTE_ID";
    public static final String USES = "HTML_CONTENT_USES";
    public static final String EXAMPLE = "HTML_CONTENT_EXAMPLE";
// initialize the constructor with database name and the version number  	
    public MyDBHelper(Context ctx){
    		// A null cursor factory makes queries return the default cursor type.
    		super(ctx, DATABASE,null, VERSION);
    }
    /**
     * Runs only when the database file does not exist yet, on the first getReadableDatabase or
     * getWritableDatabase call. It creates all eight tables in one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase db){
    		//create the table using sql string as below
    	//HTML_CONTENT_TITLE
    		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE + "("
            + ID + " INTEGER PRIMARY KEY," + NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
    		//execute the create table sql string
    		db.execSQL(CREATE_CONTACTS_TABLE);
    		//HTML_ATTIBUTE
    		String CREATE_CONTACTS_TABLE1 = "CREATE TABLE " + TABLE1 + "("
                    + HA_ID + "  INTEGER PRIMARY KEY, " + ID+" INTEGER , "+NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
            		//execute the create table sql string
            db.execSQL(CREATE_CONTACTS_TABLE1);
            //HTML5_CONTENT
      		String CREATE_CONTACTS_TABLE2 = "CREATE TABLE " + TABLE2 + "("
                  + ID + " INTEGER PRIMARY KEY," + NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
      		//execute the create table sql string
      		db.execSQL(CREATE_CONTACTS_TABLE2);
      		//HTML5_ATTIBUTE
      		String CREATE_CONTACTS_TABLE3 = "CREATE TABLE " + TABLE3 + "("
                      + HA_ID + "  INTEGER PRIMARY KEY, " + ID+" INTEGER , "+NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
              		//execute the create table sql string
              db.execSQL(CREATE_CONTACTS_TABLE3);
              //CSS_CONTENT
        		String CREATE_CONTACTS_TABLE4 = "CREATE TABLE " + TABLE4 + "("
                    + ID + " INTEGER PRIMARY KEY," + NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
        		//execute the create table sql string
        		db.execSQL(CREATE_CONTACTS_TABLE4);
        		//CSS_ATTIBUTE
        		String CREATE_CONTACTS_TABLE5 = "CREATE TABLE " + TABLE5 + "("
                        + HA_ID + "  INTEGER PRIMARY KEY, " + ID+" INTEGER , "+NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
                		//execute the create table sql string
                db.execSQL(CREATE_CONTACTS_TABLE5);
                //CSS3_CONTENT
          		String CREATE_CONTACTS_TABLE6 = "CREATE TABLE " + TABLE6 + "("
                      + ID + " INTEGER PRIMARY KEY," + NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
          		//execute the create table sql string
          		db.execSQL(CREATE_CONTACTS_TABLE6);
          		//CSS3_ATTIBUTE
          		String CREATE_CONTACTS_TABLE7 = "CREATE TABLE " + TABLE7 + "("
                          + HA_ID + "  INTEGER PRIMARY KEY, " + ID+" INTEGER , "+NAME +" TEXT ," + USES +" TEXT, "  + EXAMPLE +" TEXT"+")";
                  		//execute the create table sql string
                  db.execSQL(CREATE_CONTACTS_TABLE7);
                  System.out.println("Create Tabele");
              
    	}
    
    /**
     * Raising VERSION calls this method on existing databases, and it does nothing. Changes to
     * onCreate therefore only take effect when a database is created from scratch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       }
 
    /**
     * Answers whether a table named tableName exists by looking it up in sqlite_master. With
     * openDb true, it opens a readable database, and if the one returned is not read-only, closes
     * it and opens again.
     */
    public  boolean isTableExists(String tableName, boolean openDb) {
		SQLiteDatabase mDatabase = null;
		if(openDb) {
        	 	if(mDatabase == null || !mDatabase.isOpen()) {
        	            mDatabase = getReadableDatabase();
        	        }

        	        if(!mDatabase.isReadOnly()) {
        	            /* close the previous object of sqliteopenhelper */
        	            mDatabase.close();
        	            mDatabase = getReadableDatabase();
        	        }
        	    }
        	    // The name is bound as a parameter. Indexes also list their table in tbl_name, so
        	    // DISTINCT folds those rows together, and any remaining row means the table
        	    // exists.
        	    Cursor cursor = mDatabase.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] { tableName });
        	    if(cursor!=null) {
        	            if(cursor.getCount()>0) {
        	                cursor.close();
        	                return true;
        	            }
        	            cursor.close();
        	    }
        	    return false;
   }
    
	// Adding new content row
	void addContact(int no,Contact contact) {
		// This call creates the tables through onCreate if the database is new.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(ID, contact.getID()); // Content ID
		values.put(NAME, contact.getName()); // Content Name
		values.put(USES, contact.getUses());
		values.put(EXAMPLE, contact.getExample());
		
		// Codes 0, 2, 4 and 6 select TABLE, TABLE2, TABLE4 and TABLE6. Any other code inserts
		// nothing but still prints and closes. insert returns -1 instead of throwing when a row
		// fails, for example on a repeated ID.
		if(no==0)
		// Inserting Row
		db.insert(TABLE, null, values);
		else if(no==2)
			// Inserting Row
			db.insert(TABLE2, null, values);
		else if(no==4)
			// Inserting Row
			db.insert(TABLE4, null, values);
		else if(no==6)
			// Inserting Row
			db.insert(TABLE6, null, values);
		System.out.println("data saved in dbhelper");
		// Closing here means each call opens the database again through getWritableDatabase.
		db.close(); // Closing database connection
	}
	
	// Adding new attribute row
			void addAttribute(int no,Contact contact) {
				SQLiteDatabase db = this.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put(HA_ID, contact.getHaID()); // Attribute ID
				values.put(ID, contact.getID()); // Content ID
				values.put(NAME, contact.getName()); // Content Name
				values.put(USES, contact.getUses());
				values.put(EXAMPLE, contact.getExample());
				// Codes 1, 3, 5 and 7 select the attribute tables TABLE1, TABLE3, TABLE5 and
				// TABLE7. HA_ID is the key, so repeated HA_ID values fail the same way as repeated
				// content ids.
				if(no==1)
				// Inserting Row
				db.insert(TABLE1, null, values);
				else if(no==3)
					// Inserting Row
					db.insert(TABLE3, null, values);
				else if(no==5)
					// Inserting Row
					db.insert(TABLE5, null, values);
				else if(no==7)
					// Inserting Row
					db.insert(TABLE7, null, values);
				System.out.println("data saved in dbhelper");
				db.close(); // Closing database connection
				
			}
			
		/**
		 * Only the exact, case-sensitive names "HTML", "HTML5", "CSS" and "CSS3" select a table.
		 */
		public List<Contact> getContent(String course) 
			{
		    System.out.println("1");
				List<Contact> contactList = new ArrayList<Contact>();
				
				// Select All Query
				String query = null;
				if(course.equals("HTML"))
			    	query = "Select * from HTML_CONTENT_TITLE";
				else if(course.equals("HTML5"))
					query = "Select * from HTML5_CONTENT_TITLE";
				else if(course.equals("CSS"))
					query = "Select * from CSS_CONTENT_TITLE";
				else if(course.equals("CSS3"))
			    	query = "Select * from CSS3_CONTENT_TITLE";
				
System.out.println("2");
				SQLiteDatabase db = this.getWritableDatabase();

System.out.println("3");
				Cursor cursor = db.rawQuery(query, null);
System.out.println("4");
				// An empty table makes moveToFirst return false, so an empty list is returned.
				// Columns are found by name, so their order in the table does not matter.
				if (cursor.moveToFirst()) {
					do {
						Contact contact = new Contact();
						// ID is the INTEGER PRIMARY KEY here, so every row has a value, and its
						// text form parses back to the int.
						contact.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ID))));
						contact.setName(cursor.getString(cursor.getColumnIndex(NAME)));
						contact.setUses(cursor.getString(cursor.getColumnIndex(USES)));
						contact.setExample(cursor.getString(cursor.getColumnIndex(EXAMPLE)));

						// Adding contact to list
						contactList.add(contact);
					} while (cursor.moveToNext());
				}
				// The cursor is closed but the database is left open, unlike the insert methods.
				cursor.close();
				return contactList;
			}
		/**
		 * Same as getContent but for the attribute tables, and it also fills the attribute id. The
		 * same four course names are the only ones matched.
		 */
		public List<Contact> getAttribute(String courseattribute) 
		{
	    System.out.println("1");
			List<Contact> contactList = new ArrayList<Contact>();
			
			// Select All Query
			String query = null;
			if(courseattribute.equals("HTML"))
		    	query = "Select * from HTML_ATTRIBUTE_TITLE";
			else if(courseattribute.equals("HTML5"))
				query = "Select * from HTML5_ATTRIBUTE_TITLE";
			else if(courseattribute.equals("CSS"))
				query = "Select * from CSS_ATTRIBUTE_TITLE";
			else if(courseattribute.equals("CSS3"))
		    	query = "Select * from CSS3_ATTRIBUTE_TITLE";
			
System.out.println("2");
			SQLiteDatabase db = this.getWritableDatabase();

System.out.println("3");
			Cursor cursor = db.rawQuery(query, null);
System.out.println("4");
			if (cursor.moveToFirst()) {
				do {
					Contact contact = new Contact();
					// The HA_ID key always has a value. ID is a plain INTEGER column, but
					// addAttribute always writes an int there, so the parse holds for rows stored
					// through this class.
					contact.setHaID(Integer.parseInt(cursor.getString(cursor.getColumnIndex(HA_ID))));
					contact.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ID))));
					contact.setName(cursor.getString(cursor.getColumnIndex(NAME)));
					contact.setUses(cursor.getString(cursor.getColumnIndex(USES)));
					contact.setExample(cursor.getString(cursor.getColumnIndex(EXAMPLE)));

					// Adding contact to list
					contactList.add(contact);
				} while (cursor.moveToNext());
			}
			// Closing the cursor releases its window. The database itself stays open for later
			// calls.
			cursor.close();
			return contactList;
		}
		
	}
