/*
 * Builds and runs one parameterised UPDATE from a table name, a field, a new value and a map of
 * equality conditions.
 */
package com.galrivio.word5;

import anywheresoftware.b4a.BA;

/**
 * Database helpers.
 */
public class dbutils {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Sets one field of the rows that match every pair of _wherefieldequals, in one UPDATE whose
 * values are ? parameters.
 */
public static String  _updaterecord(BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,String _field,Object _newvalue,anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception{
StringBuilder _sb = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
_sb = new StringBuilder();
_args = new anywheresoftware.b4a.objects.collections.List();
_sb.append("UPDATE ["+_tablename+"] SET ["+_field+"] = ? WHERE ");
_args.Initialize();
_args.Add(_newvalue);
{
final int step6 = 1;
final int limit6 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
// Example: table levels, field solved, value 1 and map {id: 3, pack: 2} give UPDATE [levels] SET
// [solved] = ? WHERE [id] = ? AND [pack] = ? with the arguments 1, 3, 2. The new value is always
// the first argument, and the conditions follow in the map's index order.
for (;_i <= limit6 ;_i = _i + step6 ) {
if (_i>0) { 
_sb.append(" AND ");};
_sb.append("["+BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))+"] = ?");
_args.Add(_wherefieldequals.GetValueAt(_i));
 }
};
_sql.ExecNonQuery2(_sb.toString(),_args);
return "";
}
}
