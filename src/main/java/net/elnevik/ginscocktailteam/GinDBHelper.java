/*
 * Serves rows of five tables from a prebuilt SQLite file shipped in the app assets. createDataBase
 * looks for the file in the app's databases folder and, if it finds one, lets SQLiteOpenHelper run
 * its version check on it. It copies the asset in whenever no usable file is left afterwards.
 * Raising the version constant replaces the stored copy, because onUpgrade and any failed open
 * delete the file and the next check copies it again. Each query opens the database through the
 * helper, runs one SELECT sorted by nome, and maps every row to a new entity in a fresh list. The
 * gin table is read by column name and the other four tables by column position.
 */
package net.elnevik.ginscocktailteam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/*
 * Database helper to handle creation or update
 */
public class GinDBHelper extends SQLiteOpenHelper{

    /**
     * Compared by SQLiteOpenHelper with the user_version stored in the file. Raising it makes the
     * next getWritableDatabase in createDataBase go through onUpgrade, which deletes the file, so
     * the asset is copied fresh. The asset itself should carry user_version 0 or this value: 0
     * sends its first open through the empty onCreate, while a value from 1 to one below this one
     * sends it through onUpgrade and deletes it.
     */
    private static final int DB_Version=23;
    //Database name
    private static String DB_NAME = "Gin.sqlite";

    /**
     * Static, so every instance shares it, and it stays empty until a constructor has run.
     * checkDataBase and copyDataBase build their file path from it plus DB_NAME, so they must
     * agree with the folder the helper itself opens.
     */
    private static String DB_PATH = "";

    // Used identifiers TB
    private static final String TABLE_GIN="gin";

    /**
     * Column names of the gin table. The gin queries look up each index by these names, so a
     * change in the table's column order does not affect them, but a renamed column makes
     * getColumnIndex return -1.
     */
    private static final String KEY_ID="_id";
    private static final String KEY_NOME="nome";
    private static final String KEY_IMAGEM="imagem";
    private static final String KEY_HISTORIA="historia";
    private static final String KEY_BOTANICOS="botanicos";
    private static final String KEY_TIPO="tipo";
    private static final String KEY_PERCENTAGEM ="percentagem";
    private static final String KEY_PERFECTSERVE="perfectserve";
    private static final String KEY_COPO="copo";
    private static final String KEY_ORIGEM = "origem";
    private static final String KEY_HISTORIAEN="historiaEN";
    private static final String KEY_BOTANICOSEN="botanicosEN";
    private static final String KEY_PERFECTSERVEEN="perfectserveEN";
    private static final String KEY_ORIGEMEN = "origemEN";
    private static final String KEY_VIDEO="video";

    private SQLiteDatabase myDataBase;

    /**
     * Kept for asset access in copyDataBase and for deleteDatabase in createDataBase, openDataBase
     * and onUpgrade.
     */
    private final Context myContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public GinDBHelper(Context context){
        // SQLiteOpenHelper opens nothing here. The file is opened and version-checked only on the
        // first getReadableDatabase or getWritableDatabase call.
        super(context, DB_NAME, null, DB_Version);

        // Both branches give the app data folder followed by "/databases/", the folder where the
        // helper opens a database given by bare name. This makes the check and copy below act on
        // the same file the helper later opens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else
        {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }

        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database and only if there is not one.
     * */
    public void createDataBase() throws IOException{
        boolean dbExist = checkDataBase(); //Check if a database exists in a phone
        if(dbExist){
            try{
                // Opening through the helper applies the version rules. A stored version below
                // DB_Version runs onUpgrade, which deletes the file. A stored version above it
                // reaches onDowngrade, whose default throws, so the catch below deletes the file.
                // In both cases the second check then reports no file and the asset is copied.
                getWritableDatabase();
            }catch (Exception e){ //If it goes to the catch it deletes the database
                // Any failure to open, including a downgrade or a damaged file, is treated as no
                // database. The file is removed so the asset is copied in its place.
                myContext.deleteDatabase(DB_NAME);
            }
        }
        //If the database does not exist at those points is created
        boolean dbExist2 = checkDataBase();
        // Reached with no file either on first run or after one of the deletions above. If the
        // check above deleted the file while it was open, the helper still holds that handle, and
        // the close below drops it so the next open reads the new copy.
        if(!dbExist2){
            // This creates the databases directory and an empty file, so the FileOutputStream in
            // copyDataBase has a path it can open. The helper is closed again, so that its next
            // open reads the copied asset and not this empty database.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            }
            catch (IOException e)
            {
                // Error is not an Exception, so this failure passes through callers' catch
                // (Exception) blocks, and the declared IOException is never thrown from this path.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Checks if the database exists
     */
    private boolean checkDataBase()
    {
        SQLiteDatabase checkDB = null;

        try
        {
            String myPath=DB_PATH + DB_NAME;
            // OPEN_READWRITE without the create flag does not make a new file. A missing or
            // unreadable file throws SQLiteException, which is swallowed so the result is simply
            // false.
            checkDB=SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        catch (SQLiteException e){ }

        if(checkDB!=null)
        {
            checkDB.close();
        }
        // True only when the open succeeded. The handle is closed before returning, so the check
        // leaves no connection behind.
        return (checkDB!=null) ? true:false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byteStream.
     * */
    private void copyDataBase() throws IOException{
        //Open local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH+DB_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput=new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // The buffer is never empty, so read returns at least one byte until end of stream and
        // then -1. For example, an asset of 2500 bytes is written in chunks of 1024, 1024 and 452.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer,0,length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Unlike createDataBase, this deletes the current file without any check and copies the asset
     * again, whatever version the old file had.
     */
    public void openDataBase() throws SQLException {
        myContext.deleteDatabase(DB_NAME);

        try {
            copyDataBase();
        } catch (IOException e) {
            // A failed copy is only printed, so after this call the file may be missing or only
            // partly written, and the next helper open would then start from that state.
            System.out.println("IOException " + e.getLocalizedMessage());
        }
    }

    @Override
    public synchronized void close() {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Runs when the opened file has user_version 0, such as a copied asset with no version set.
     * The tables come from the asset, so nothing is created here, and the helper then stamps the
     * file with DB_Version.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The check only decides whether to log. The delete below runs for every upgrade.
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
        }
        // Deleting the file here, with no migration, lets the second check in createDataBase find
        // no file and copy the asset in. Any data written to the old file is lost.
        myContext.deleteDatabase(DB_NAME);
    }

    // *********************************************************************************************************
    // ***************************************** GETALL  *******************************************************
    // *********************************************************************************************************
    public List<gin>getAllGin() {

        List<gin> dic = new ArrayList<gin>();
        // Returns every gin row sorted by nome. When no database file has been copied yet, the
        // helper opens a new empty database, and this query fails because the table does not
        // exist.
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // An empty table gives moveToFirst() == false, and the method returns an empty list, not
        // null.
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                // _id is read as text and parsed. A null or non-numeric value throws
                // NumberFormatException, which stops the whole list from being built.
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin

    public List<gin>getAllGinProcura(String procura) {

        List<gin> dic = new ArrayList<gin>();
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE nome LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // Prefix match: procura "ab" becomes "ab%" and matches names starting with ab. In SQLite,
        // LIKE ignores ASCII case by default, and any % or _ inside procura acts as a wildcard. An
        // empty procura gives "%", which matches every non-null nome.
        Cursor c = db.rawQuery(selectQuery, new String[]{procura+"%"});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin procura

    public List<gin>getAllGinOrigem(String origem) {

        List<gin> dic = new ArrayList<gin>();
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE origem LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // origem is bound with no wildcards added, so it matches the whole value, ignoring ASCII
        // case, unless the caller includes % or _. String.valueOf turns a null argument into the
        // text "null".
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(origem)});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin por origem

    public List<gin>getAllGinOrigemProcura(String origem,String procura) {

        List<gin> dic = new ArrayList<gin>();
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE nome LIKE ? AND origem LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // Arguments bind in placeholder order: the name prefix goes to nome and origem to the
        // origem test. Swapping them would silently filter the wrong columns.
        Cursor c = db.rawQuery(selectQuery, new String[]{procura+"%", String.valueOf(origem)});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin por origem

    public List<gin>getAllGinVideos() {

        List<gin> dic = new ArrayList<gin>();
        // NOTNULL is SQLite's postfix form of IS NOT NULL. Rows whose video holds an empty string
        // still pass this test.
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE video NOTNULL ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin videos

    public List<gin>getAllGinVideosProcura(String procura) {

        List<gin> dic = new ArrayList<gin>();
        // Same prefix rule on nome as the other search methods, limited to rows whose video is not
        // null.
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE nome LIKE ? AND video NOTNULL ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{procura+"%"});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin videos

    public List<gin>getAllGinBotanico(String botanico) {

        List<gin> dic = new ArrayList<gin>();
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE botanicos LIKE ? OR perfectserve LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // The same pattern is bound twice, one for each placeholder. "%"+botanico+"%" matches the
        // text anywhere in either column, so a row appears once even when both columns match.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%"+botanico+"%", "%"+botanico+"%"});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin por botanicos

    public List<gin>getAllGinBotanicoProcura(String botanico, String procura) {

        List<gin> dic = new ArrayList<gin>();
        // AND binds tighter than OR, so this reads as (botanicos match AND name prefix) OR
        // (perfectserve match AND name prefix). Every returned row therefore has a nome starting
        // with procura.
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE botanicos LIKE ? AND nome LIKE ? OR perfectserve LIKE ? AND nome LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // The four arguments must follow the placeholder order: pattern, prefix, pattern, prefix.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%"+botanico+"%", procura+"%", "%"+botanico+"%", procura+"%"});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGin por botanicos

    // *********************************************************************************************************
    // ***************************************** BOTANICOS  ***************************************************
    // *********************************************************************************************************
    public List<botanico>getAllBotanicos() {

        List<botanico> dic = new ArrayList<botanico>();
        // No name filter here; every row of botanicos is returned, sorted by nome.
        String selectQuery = "SELECT  * FROM botanicos ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                botanico g = new botanico();
                // Columns are read by position from SELECT *, so this mapping depends on the
                // table's column order. Here 0 is the id, then the name, image, description and
                // the two EN fields.
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setImagem(c.getString(2));
                g.setDescricao(c.getString(3));
                g.setNomeEN(c.getString(4));
                g.setDescricaoEN(c.getString(5));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllBotnanicos

    public List<botanico>getAllBotanicosProcura(String procura) {

        List<botanico> dic = new ArrayList<botanico>();
        // Same positional mapping as getAllBotanicos, with the prefix rule on nome described for
        // the gin search.
        String selectQuery = "SELECT  * FROM botanicos WHERE nome LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{procura+"%"});
        if (c.moveToFirst()) {
            do {
                botanico g = new botanico();
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setImagem(c.getString(2));
                g.setDescricao(c.getString(3));
                g.setNomeEN(c.getString(4));
                g.setDescricaoEN(c.getString(5));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllBotnanicosProcura

    // *********************************************************************************************************
    // ***************************************** Material   ***************************************************
    // *********************************************************************************************************
    public List<material>getAllMaterial() {

        List<material> dic = new ArrayList<material>();
        // Every row of material, sorted by nome.
        String selectQuery = "SELECT  * FROM material ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                material g = new material();
                // Positional read of seven columns, 0 to 6. Inserting or reordering a column in
                // the material table would shift every value after it.
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setImagem(c.getString(2));
                g.setFuncao(c.getString(3));
                g.setLink(c.getString(4));
                g.setNomeEN(c.getString(5));
                g.setFuncaoEN(c.getString(6));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllMaterial

    public List<material>getAllMaterialProcura(String procura) {

        List<material> dic = new ArrayList<material>();
        String selectQuery = "SELECT  * FROM material WHERE nome LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{procura+"%"});
        if (c.moveToFirst()) {
            do {
                material g = new material();
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setImagem(c.getString(2));
                g.setFuncao(c.getString(3));
                g.setLink(c.getString(4));
                g.setNomeEN(c.getString(5));
                g.setFuncaoEN(c.getString(6));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllMaterialProcura

    // *********************************************************************************************************
    // ***************************************** TONICAS  ***************************************************
    // *********************************************************************************************************
    public List<tonica>getAllTonicas() {

        List<tonica> dic = new ArrayList<tonica>();
        // Every row of tonicas, sorted by nome.
        String selectQuery = "SELECT  * FROM tonicas ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                tonica g = new tonica();
                // Positional read of five columns, 0 to 4, so the tonicas column order must stay
                // as mapped here.
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setImagem(c.getString(2));
                g.setDescricao(c.getString(3));
                g.setDescricaoEN(c.getString(4));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllTonicas

    public List<tonica>getAllTonicasProcura(String procura) {

        List<tonica> dic = new ArrayList<tonica>();
        // Prefix search on nome with the same positional mapping as getAllTonicas.
        String selectQuery = "SELECT  * FROM tonicas WHERE nome LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{procura+"%"});
        if (c.moveToFirst()) {
            do {
                tonica g = new tonica();
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setImagem(c.getString(2));
                g.setDescricao(c.getString(3));
                g.setDescricaoEN(c.getString(4));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllTonicaProcura

    // ********************************************************************************************************
    // ********************************* MY BAR LIST **********************************************************
    // ********************************************************************************************************
    public List<gin>getAllGinMyBar(List<Integer> id) {

        List<gin> dic = new ArrayList<gin>();
        String idsquery = "";

        // Joins the ids with commas and adds none after the last. For example, ids 3, 8 and 15
        // give "3,8,15". Each value is written with String.valueOf, so a null element becomes the
        // text "null".
        for(int x=0;x<id.size(); x++){
            if(x!=id.size()-1){
                idsquery = idsquery+ String.valueOf(id.get(x)) +",";
            }else{
                idsquery = idsquery+String.valueOf(id.get(x));
            }

        }
        // The ids are placed directly into the SQL text, not bound as arguments. An empty list
        // gives "IN ()", which SQLite accepts and which matches no rows, so the result is an empty
        // list. Ids that are not present simply add no rows, and duplicate ids do not repeat a
        // row.
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE _id IN ("+idsquery+")ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGinMyBar

    // ********************************************************************************************************
    // ********************************* TIPOS ****************************************************************
    // ********************************************************************************************************

    public List<tipo>getAllTipos() {

        List<tipo> dic = new ArrayList<tipo>();
        // Every row of tipos, sorted by nome.
        String selectQuery = "SELECT  * FROM tipos ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                tipo g = new tipo();
                g.set_id(Integer.parseInt(c.getString(0)));
                g.setNome(c.getString(1));
                g.setDescricao(c.getString(2));
                // Column 3 of tipos is not read. The EN fields come from positions 4 and 5, so the
                // mapping depends on that exact column layout.
                g.setNomeEN(c.getString(4));
                g.setDescricaoEN(c.getString(5));

                dic.add(g);
            } while (c.moveToNext());
        }

        c.close();
        return dic;


    }//getAllGTipos


    public List<gin>getAllGinTipo(String tipo) {

        List<gin> dic = new ArrayList<gin>();
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE tipo LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // Substring match on tipo, ignoring ASCII case, so a value that contains the argument
        // anywhere inside it also matches. An empty argument gives "%%" and matches every non-null
        // tipo.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%"+tipo+"%"});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGinTipo

    public List<gin>getAllGinTipoProcura(String tipo, String procura) {

        List<gin> dic = new ArrayList<gin>();
        String selectQuery = "SELECT  * FROM "+TABLE_GIN+" WHERE tipo LIKE ? AND nome LIKE ? ORDER BY nome";

        SQLiteDatabase db = this.getWritableDatabase();
        // The substring pattern binds to tipo and the name prefix to nome, in that order. Both
        // conditions must hold.
        Cursor c = db.rawQuery(selectQuery, new String[]{"%"+tipo+"%", procura+"%"});
        if (c.moveToFirst()) {
            do {
                gin g = new gin();
                g.set_id(Integer.parseInt(c.getString(c.getColumnIndex(KEY_ID))));
                g.setNome(c.getString(c.getColumnIndex(KEY_NOME)));
                g.setImagem(c.getString(c.getColumnIndex(KEY_IMAGEM)));
                g.setHistoria(c.getString(c.getColumnIndex(KEY_HISTORIA)));
                g.setBotanicos(c.getString(c.getColumnIndex(KEY_BOTANICOS)));
                g.setTipo(c.getString(c.getColumnIndex(KEY_TIPO)));
                g.setOrigem(c.getString(c.getColumnIndex(KEY_ORIGEM)));
                g.setPercentagem(c.getString(c.getColumnIndex(KEY_PERCENTAGEM)));
                g.setPerfectserve(c.getString(c.getColumnIndex(KEY_PERFECTSERVE)));
                g.setCopo(c.getString(c.getColumnIndex(KEY_COPO)));
                g.setHistoriaEN(c.getString(c.getColumnIndex(KEY_HISTORIAEN)));
                g.setBotanicosEN(c.getString(c.getColumnIndex(KEY_BOTANICOSEN)));
                g.setPerfectserveEN(c.getString(c.getColumnIndex(KEY_PERFECTSERVEEN)));
                g.setOrigemEN(c.getString(c.getColumnIndex(KEY_ORIGEMEN)));
                g.setVideo(c.getString(c.getColumnIndex(KEY_VIDEO)));

                dic.add(g);
            } while (c.moveToNext());
        }
        c.close();
        return dic;


    }//getAllGinTipoProcura

    }
