/*
 * The process globals hold the banner and interstitial ad unit ids; checkhelpad reads
 * _interstitial_ad. _service_create copies the bundled main.db into internal storage on first run.
 */
package com.galrivio.word5;

import anywheresoftware.b4a.BA;

/**
 * The starter runs before any activity: it puts the word database where the game opens it, and
 * holds the ad unit ids.
 */
public class starter {
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _banner_ad = "";
public static String _interstitial_ad = "";
public static String  _process_globals() throws Exception{
_banner_ad = "ca-app-pub-3940256099942544/6300978111";
_interstitial_ad = "ca-app-pub-3940256099942544/1033173712";
return "";
}
/**
 * main.db ships in the assets; it is copied to File.DirInternal only when missing, so solved
 * levels survive.
 */
public static String  _service_create() throws Exception{
// Existence is the only check made: a present main.db of any content is kept as it is.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"main.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"main.db");
 };
return "";
}
}
