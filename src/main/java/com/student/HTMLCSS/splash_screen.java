/*
 * On first launch, imports tutorial content from the education.xls asset into the database through
 * MyDBHelper, marks the import done in shared preferences and opens category_screen. On later
 * launches it only plays the frame animation for two seconds before moving on. The data AsyncTask
 * runs getData on a worker thread and writes the flag in onPostExecute, so the flag is set only
 * after the import loop returns. Parsed cells are gathered in the shared fields id, ha_id, name,
 * uses and example before each row is stored.
 */
package com.student.HTMLCSS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class splash_screen extends Activity{
	/**
	 * Reset to 1 for every row and set to 0 once the row has a cell past the header row; 0 tells
	 * the row loop to store the collected values.
	 */
	int flag=1;
	SQLiteDatabase db;
	ImageView progress;
	MyDBHelper helper;
	boolean start=true;
	/**
	 * i indexes mThumbIds for the frame animation and wraps to 0 after the last frame; firsttime
	 * is read by the login task.
	 */
	int firsttime=0;int i=0;
	 /**
	  * name, uses and example are cleared after each stored row, but id and ha_id keep their last
	  * values, so a row with no numeric cell reuses the previous row's ids.
	  */
	 Runnable r;String name,uses,example;int id,ha_id;
	 int uses_flag=0;
	 @Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	
		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.splash_screen);
		progress = (ImageView)findViewById(R.id.imgprogress);
		 FontHelper.applyFont(this,this.findViewById(R.id.RelativeLayout1),"helveticaneueltstdlt.ttf");
		helper=new MyDBHelper(splash_screen.this);
		// The four animation frames, shown in order by the runnable r.
		final Integer[]  mThumbIds = {
				R.drawable.frame1,R.drawable.frame2,R.drawable.frame3,R.drawable.frame4 };
		
		
		// A stored flag means the data was imported on an earlier launch, so this branch only
		// animates for two seconds.
		if(getTableExistsPreference())
		{			
			try{
		    	        	      r=new Runnable() {
									public void run() {
										
										  // i is the shared field, so the frame position carries
										  // over from one run of r to the next.
										  progress.setBackgroundResource(mThumbIds[i]);
								         ++i;
								         if (i>=mThumbIds.length) 
								        	 i=0;
								         // Reposting r on the view keeps the frames changing every
								         // 300 ms.
								         progress.postDelayed(r,300); 
									}
								};
								progress.postDelayed(r,300);	
		        	      }
		        	      catch(Exception e){}
		        	      	// A Handler on the main thread switches screens after 2000 ms; finish
		        	      	// removes the splash from the back stack.
		        	      	Handler mHandler = new Handler();
							mHandler.postDelayed(new Runnable() {
								public void run() {
									// Writes the same "1" again; getTableExistsPreference only
									// checks that the value is non-blank.
									setTableExistsPreference("1");
									startActivity(new Intent(splash_screen.this,category_screen.class));
									finish();
								}
							}, 2000);			
		}
		else
		{
			
			start=true;
			try{
		    	      
		    	        	      r=new Runnable() {
									public void run() {										
									  progress.setBackgroundResource(mThumbIds[i]);
								         ++i;
								         if (i>=mThumbIds.length) 
								        	 i=0;
								         progress.postDelayed(r,3000); 

									}
								};
								// On first run the frames change only every 3000 ms while the
								// import works.
								progress.postDelayed(r,3000);	
		        	      }
		        	      catch(Exception e){}
		      // The import runs off the UI thread; its onPostExecute sets the preference and opens
		      // category_screen.
		      new data().execute();			
		}
	}
	
	
	
	/**
	 * Reads sheets 0 to 7 of the workbook and stores their rows. The flag is checked again here,
	 * so a call after a finished import only clears start.
	 */
	void getData()
	{
	 if(!(getTableExistsPreference()))
	 {
		try {
	        //get the assets from which we are going select a file, in this case its "assets"
	        AssetManager am = getResources().getAssets();
	         
	           InputStream is = am.open("education.xls");
	           //open the workbook
	            HSSFWorkbook workbook = new HSSFWorkbook(is);
	 
	            System.out.println("number of sheet=" + workbook.getNumberOfSheets());
	 
	            // even sheets are stored with addContact, odd sheets with addAttribute
	            for(int sheetno = 0;sheetno<=7;sheetno++)
	            {	            	
	            	HSSFSheet sheet;
	            	// Topic sheets: the numeric cell gives the id, and string columns 1 to 3 give
	            	// the name, uses and example.
	            	if(sheetno==0||sheetno==2||sheetno==4||sheetno==6)
	            	{
		            	sheet =workbook.getSheetAt(sheetno);
			            flag=1;   
			            
		            	// iterate over the row
			            Iterator<Row> rowIterator = sheet.iterator();
				            while (rowIterator.hasNext()) {
				              Row row = rowIterator.next();
				              flag=1;	      
				            // For each row, iterate over all the columns
				              Iterator<Cell> cellIterator = row.cellIterator();
				              while (cellIterator.hasNext()) {
				                Cell cell = cellIterator.next();
				                System.out.println("row index="+cell.getRowIndex());
				                // Row 0 holds the column headings; its cells are skipped and flag
				                // stays 1, so no record is stored for it.
				                if(cell.getRowIndex()>0)
				                {
				                	flag=0;
				                   // Check the cell type and format accordingly
				                   switch (cell.getCellType()) {
				                      case Cell.CELL_TYPE_NUMERIC:				                    	  
				                         // On topic sheets any numeric cell sets id, whatever its
				                         // column.
				                         id=(int)cell.getNumericCellValue();
				                         System.out.println("number=" + cell.getNumericCellValue());
				                         break;
				                      case Cell.CELL_TYPE_STRING:
				                         System.out.println("col number="+cell.getColumnIndex());
				                         System.out.println("string=" + cell.getStringCellValue());
				                         // String cells are placed by column; strings in any other
				                         // column are printed but not kept.
				                         if(cell.getColumnIndex()==1)
				                         {
				                        	 name=cell.getStringCellValue();
				                         }
				                         else if(cell.getColumnIndex()==2)
				                         {
				                        	 uses=cell.getStringCellValue();
				                         }
				                         else if(cell.getColumnIndex()==3)
				                         {
				                        	 example=cell.getStringCellValue();
				                         }
				                         break;
				                      case Cell.CELL_TYPE_BLANK:
				                         System.out.println(" ");
				                         break;
				                      case Cell.CELL_TYPE_BOOLEAN:
				                         System.out.println("bool=" + cell.getBooleanCellValue());
				                         break;
				                      default :
				                         System.out.println(cell);
				                         break;
				                   }
				                }
				                
				              }
				              // Stores the row with its sheet number passed to addContact. For
				              // example, row 1 of sheet 2 reading 5, "p", "Paragraph", "<p>x</p>"
				              // becomes Contact(5, "p", "Paragraph", "<p>x</p>") under 2.
				              if(flag==0)
				              {
				                  System.out.println(id+"  "+name+"  "+uses+"  "+example);                   
				                  if(sheetno==0)
				                  {
				                	  helper.addContact(0,new Contact(id,name,uses,example));
				                  }
				                  if(sheetno==2)
				                  {
				                	  helper.addContact(2,new Contact(id,name,uses,example));
				                  }
				                  if(sheetno==4)
				                  {
				                	  helper.addContact(4,new Contact(id,name,uses,example));
				                  }
				                  if(sheetno==6)
				                  {
				                	  helper.addContact(6,new Contact(id,name,uses,example));
				                  }
				                  // Clearing the strings keeps a short row from taking text left
				                  // over from the row before it.
				                  name="";
				                  uses="";
				                  example="";
				              }
		            	}	            	
		            }
	            	else
	            	{
		            	// Attribute sheets have one more leading column: column 0 is ha_id, column
		            	// 1 is id, and columns 2 to 4 are the name, uses and example.
		            	sheet =workbook.getSheetAt(sheetno);
			            flag=1;
			            
		            	// iterate over the row
			            Iterator<Row> rowIterator = sheet.iterator();
				            while (rowIterator.hasNext()) {
				              Row row = rowIterator.next();
				              flag=1;	      
				            // For each row, iterate over all the columns
				              Iterator<Cell> cellIterator = row.cellIterator();
				              while (cellIterator.hasNext()) {
				                Cell cell = cellIterator.next();
				                System.out.println("row index="+cell.getRowIndex());
				                if(cell.getRowIndex()>0)
				                {
				                	flag=0;
				                   // Check the cell type and format accordingly
				                   switch (cell.getCellType()) {
				                      case Cell.CELL_TYPE_NUMERIC:				                    	  
				                         // Unlike topic sheets, numeric cells are placed by column
				                         // here, so ha_id and id can both come from the same row.
				                         if(cell.getColumnIndex()==0)
				                         {
				                        	 ha_id=(int)cell.getNumericCellValue();
				                         }
				                         else if(cell.getColumnIndex()==1)
				                         {
				                        	 id=(int)cell.getNumericCellValue();
				                         }
				                    	  
				                         System.out.println("number=" + cell.getNumericCellValue());
				                         break;
				                      case Cell.CELL_TYPE_STRING:
				                         System.out.println("col number="+cell.getColumnIndex());
				                         System.out.println("string=" + cell.getStringCellValue());
				                         if(cell.getColumnIndex()==2)
				                         {
				                        	 name=cell.getStringCellValue();
				                         }
				                         else if(cell.getColumnIndex()==3)
				                         {
				                        	 uses=cell.getStringCellValue();
				                         }
				                         else if(cell.getColumnIndex()==4)
				                         {
				                        	 example=cell.getStringCellValue();
				                         }
				                         break;
				                      case Cell.CELL_TYPE_BLANK:
				                         System.out.println(" ");
				                         break;
				                      case Cell.CELL_TYPE_BOOLEAN:
				                         System.out.println("bool=" + cell.getBooleanCellValue());
				                         break;
				                      default :
				                         System.out.println(cell);
				                         break;
				                   }
				                }
				                
				              }
				              if(flag==0)
				              {
				                  System.out.println(id+"  "+name+"  "+uses+"  "+example);                   
				                  if(sheetno==1)
				                  {
				                	  // addAttribute gets the five-field Contact, with ha_id ahead
				                	  // of id, plus the sheet number 1, 3, 5 or 7.
				                	  helper.addAttribute(1,new Contact(ha_id,id,name,uses,example));
				                  }
				                  if(sheetno==3)
				                  {
				                	  helper.addAttribute(3,new Contact(ha_id,id,name,uses,example));
				                  }
				                  if(sheetno==5)
				                  {
				                	  helper.addAttribute(5,new Contact(ha_id,id,name,uses,example));
				                  }
				                  if(sheetno==7)
				                  {
				                	  helper.addAttribute(7,new Contact(ha_id,id,name,uses,example));
				                  }
				          		 
				                  name="";
				                  uses="";
				                  example="";
				              }
		            	}
	            	}
		            	
		            }	            
	            	
	            }
	            
	 catch (final FileNotFoundException e) {
	       
	            // An I/O failure ends the whole import: rows from sheets already read stay stored,
	            // and later sheets are not read.
	            toast(e.getMessage());
	            e.printStackTrace();
	        } catch (final IOException e) {
	        
	            toast(e.getMessage());
	            e.printStackTrace();
	        }
	   
		
	 }
	 
	 // Clearing start ends the login task's polling loop if one is running; start is cleared
	 // whether the import ran, was skipped or failed.
	 start=false;
	 
	
}
// getData runs on the import task's worker thread, which has no looper for a Toast.
private void toast(final String message) {
	runOnUiThread(new Runnable() {
		public void run() {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
		}
	});
}

private boolean getTableExistsPreference()
{
	// setTableExistsPreference must use the same "LOGIN" file and "TABLE_EXITS" key, or the import
	// would run on every launch.
	SharedPreferences preferences = getSharedPreferences("LOGIN",Activity.MODE_WORLD_READABLE);
	// Any non-blank value counts as done; only setTableExistsPreference("1") writes it here.
	String value = preferences.getString("TABLE_EXITS","");//"" is the default value.
	boolean tablesExist = false;
	if(!value.trim().equals("")) {
		tablesExist = true;
	}
	System.out.println("value in  "+value);
	return tablesExist;
}

private void setTableExistsPreference(String value) {
	try{
		SharedPreferences preferences = getSharedPreferences("LOGIN",Activity.MODE_WORLD_WRITEABLE);
		SharedPreferences.Editor editor = preferences.edit();
		// The value is trimmed, matching the trimmed check in getTableExistsPreference.
		editor.putString("TABLE_EXITS", value.trim());
		// commit writes synchronously, so the flag is on disk before category_screen is started.
		editor.commit();
		System.out.println("sign-up prefrences:"+value);
	}catch(Exception ex){
		System.out.println("Error at Set login : "+ex.toString());
	}
}
	/**
	 * Runs the import on a background thread; onPostExecute runs on the UI thread, where starting
	 * an activity and finishing this one are allowed.
	 */
	public class data extends AsyncTask<Void, Void,Void>
		{
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();			
			}
			
			@Override
			protected Void doInBackground(Void... arg0) 
			{
	
				getData();
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) 
			{
				super.onPostExecute(result);							
				// Set even when getData hit an I/O error, so a failed import is not retried on the
				// next launch.
				setTableExistsPreference("1");
				startActivity(new Intent(splash_screen.this,category_screen.class));
				finish();
				
		}
}
	
	/**
	 * Polls the start field every 200 ms, publishing progress to swap frames and starting the data
	 * task on its first pass. The loop ends once getData sets start to false; onPostExecute then
	 * waits one second and opens category_screen.
	 */
	class login extends AsyncTask<Void, Void,Void>
	{
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();			
		}
		
		@Override
		protected void onProgressUpdate(Void... values) 
		{
			super.onProgressUpdate(values);
			 // onProgressUpdate runs on the UI thread, so these two sleeps hold that thread for
			 // about 400 ms per update while the frames step from frame2 to frame4.
			 try {
				
				 System.out.println("no");
				 progress.setBackgroundResource(R.drawable.frame2);				 
				 Thread.sleep(200);
				 progress.setBackgroundResource(R.drawable.frame3);
				 Thread.sleep(200);  
				 progress.setBackgroundResource(R.drawable.frame4); 
				 
			} catch (Exception e) {
				e.printStackTrace();
			}	
        }
		
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try {
			while(start==true)
			{
				try {
					
					System.out.println("yes");
					 publishProgress();
					
					// firsttime makes sure the import task starts only once, even though the loop
					// runs many times.
					if(firsttime==0)
					{
						new data().execute();
						firsttime=1;	
					}
					
					 Thread.sleep(200);  				 
				} catch (Exception e) {
					e.printStackTrace();
				}					
			}
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);	
			try{
				// Sleeps one second on the UI thread before writing the flag and switching
				// screens.
				Thread.sleep(1000);
				setTableExistsPreference("1");
				startActivity(new Intent(splash_screen.this,category_screen.class));
				finish();
			}catch(InterruptedException ex){
				ex.printStackTrace();
			}
			
	}
}
}
