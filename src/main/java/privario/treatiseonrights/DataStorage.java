package privario.treatiseonrights;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Wraps one SharedPreferences file for simple typed values and also reads raw text resources.
 */
public class DataStorage {
    /**
     * Type codes for read(). The code must match the type that was stored under the key.
     */
    public static final int INTEGER = 1;
    public static final int FLOAT = 2;
    public static final int LONG = 3;
    public static final int BOOLEAN = 4;
    public static final int STRING = 5;

    private Context ctx;
    private SharedPreferences.Editor writer;
    private SharedPreferences preferences;
    /**
     * Every instance uses this same file, so a value written through one instance is read by all
     * others.
     */
    private final String FILENAME="demoKids";

    //constructor to initialize class
    public DataStorage(Context ctx) {
        this.ctx = ctx;
        preferences = this.ctx.getSharedPreferences(FILENAME,Context.MODE_PRIVATE);//pass file name and mode
        writer = preferences.edit();
    }

    //write int data to storage
    public void write(String key,int number){
        writer.putInt(key,number);
        // commit() writes synchronously on the calling thread. Its success result is ignored.
        writer.commit();
    }
    //write float data to storage
    public void write(String key,float floatNumber){
        writer.putFloat(key,floatNumber);
        writer.commit();
    }
    //write String data to storage
    public void write(String key,String text){
        writer.putString(key,text);
        writer.commit();
    }

    //write long data to storage
    public void write(String key,long longNumber){
        writer.putLong(key,longNumber);
        writer.commit();
    }
    //write boolean data to storage
    public void write(String key,boolean value){
        writer.putBoolean(key,value);
        writer.commit();
    }


    //read dynamically data based on type of data.
    public Object read(String key,int type){
        //initialize object for return field
        Object object = new Object();
        // A missing key returns 0, "" or false. A type code outside 1..5 returns a bare Object,
        // never null.
        if (type == INTEGER){
            //if type is integer
            object = preferences.getInt(key,0);
        }else if (type == FLOAT){
            object = preferences.getFloat(key,0);
        }else if (type == STRING){
            //if type is String
            object = preferences.getString(key,"");
        }else if (type == LONG){
            //if type is long
            object = preferences.getLong(key,0);
        }else if (type == BOOLEAN){
            //if type is Boolean
            object = preferences.getBoolean(key,false);
        }
        return object;
    }

    //method to read text file from app
    public String ReadFileFromApp(int id){
        String received="";
        InputStream is = this.ctx.getResources().openRawResource(id);
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line;
        StringBuffer stringBuffer = new StringBuffer(8192);
        try {
            // Every line, the last one included, ends with "\n", so any other line endings become
            // "\n". An empty file gives "".
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line + "\n");
            }
            received = stringBuffer.toString();
        } catch (IOException ioe) {
            // On a read error, the error message is returned in place of the content and shown as
            // text.
            received = "Error in reading file "+ioe.getMessage();
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        return received;

    }
}
