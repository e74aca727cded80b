/*
 * Looks up translations in a read-only SQLite table for the language of the default locale.
 * _initialize must run before _localize: it copies an assets database into the internal folder
 * when needed, opens the file, and fixes _lang once. _localize then queries by the text and that
 * language.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Translates texts to the device's language from a strings database (table strings: key, lang, value).
 * A text without a translation is returned as it is.
 */
public class localizator extends B4AClass.ImplB4AClass {
public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql1 = null;
public String _lang = "";
/**
 * An assets database is copied to the internal folder first, as SQLite opens files only.
 */
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
ba = _ba;
String _path = _dir;
if (_dir.equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
_path = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
InputStream _in = anywheresoftware.b4a.keywords.Common.File.OpenInputStream(_dir,_filename);
OutputStream _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_path,_filename,anywheresoftware.b4a.keywords.Common.False).getObject();
byte[] _buffer = new byte[8192];
// The file is copied in 8192-byte chunks until read reports no more bytes. The output was opened
// without append, so an older copy in the internal folder is overwritten.
for (int _n = _in.read(_buffer); _n > 0; _n = _in.read(_buffer)) _out.write(_buffer, 0, _n);
_in.close();
_out.close();
 };
_sql1 = SQLiteDatabase.openDatabase(new java.io.File(_path,_filename).getPath(),null,SQLiteDatabase.OPEN_READONLY);
// The language is read only here, so a later change of the default locale is not seen by
// _localize.
_lang = java.util.Locale.getDefault().getLanguage();
return "";
}
public String  _localize(String _text) throws Exception{
// When several rows match, only the first is used.
Cursor _c = _sql1.rawQuery("SELECT value FROM strings WHERE key = ? AND lang = ?",new String[]{_text,_lang});
try {
if (_c.moveToFirst()) { 
return _c.getString(0);
 };
return _text;
 } finally {
// The cursor is closed in finally, so it is released on the early return too.
_c.close();
 }
}
}
