/*
 * Holds integer key codes, with KEY_JUMP as code 0.
 */
package com.pelmefen.runcandyrun.misc;

public class KeysCodes {
	
	public static final int KEY_JUMP = 0;
	
}
