/*
 * Keeps settings in one static Map that is filled from settings.properties on the first get, set
 * or save, and written back whole by _savesettings. Callers set values and then save; values set
 * without a save live only as long as the process.
 */
package com.galrivio.word5;

import anywheresoftware.b4a.BA;

/**
 * Settings kept as text in a file in File.DirInternal: read on first use, written back by
 * _savesettings so that they outlive the process.
 */
public class statemanager {
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfilename = "";
public static String  _process_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "settings.properties";
return "";
}
public static String  _loadsettings(BA _ba) throws Exception{
// _process_globals leaves _settings uninitialised, so this is the first-use test. After it passes,
// the map is never reloaded from the file.
if (_settings.IsInitialized()) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
// With no file yet, the map starts empty; the file first appears on the first save.
_settings.Initialize();
 };
return "";
}
/**
 * The setting's text, or _defaultvalue when it was never set.
 */
public static String  _getsetting2(BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings(_ba);
if (true) return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)(_defaultvalue)));
return "";
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings(_ba);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_settings);
return "";
}
}
