/*
 * Holds three static game settings. _process_globals sets them to 5 helps, level 0 and 10 pieces,
 * and main runs it once per process.
 */
package com.galrivio.word5;

/**
 * Game settings shared by the modules.
 */
public class setmod {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Helps given at the start and after each ad.
 */
public static int _helpmax = 0;
/**
 * 0 plays the lowest unsolved level; any other value plays that level.
 */
public static int _worklevel = 0;
/**
 * Pieces of the current level: 10 or 15.
 */
public static int _levelboxno = 0;
public static String  _process_globals() throws Exception{
_helpmax = (int) (5);
_worklevel = (int) (0);
_levelboxno = (int) (10);
return "";
}
}
