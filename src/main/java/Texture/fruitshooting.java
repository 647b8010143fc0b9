/*
 * Declares fourteen consecutive integer IDs, 0 through 13, in three named groups: coconut,
 * dagonfrantic and dragon.
 */
package Texture;

public interface fruitshooting {
	// ===========================================================
	// Final Fields
	// ===========================================================

	public static final int   COCONUT_1_ID = 0;
	public static final int   COCONUT_2_ID = 1;
	public static final int   COCONUT_3_ID = 2;
	public static final int   COCONUT_4_ID = 3;
	public static final int   COCONUT_5_ID = 4;
	public static final int   COCONUT_6_ID = 5;
      
	/**
	 * Numbering carries on from the coconut group, so the two DAGONFRANTIC IDs take 6 and 7 with
	 * no gap.
	 */
	public static final int   DAGONFRANTIC_1_ID = 6;
	public static final int   DAGONFRANTIC_2_ID = 7;
	  
	/**
	 * The dragon group starts at 8, right after DAGONFRANTIC_2_ID.
	 */
	public static final int   DRAGON_1_ID = 8;
	public static final int   DRAGON_2_ID = 9;
	public static final int   DRAGON_3_ID = 10;
	public static final int   DRAGON_4_ID = 11;
	public static final int   DRAGON_5_ID = 12;
	public static final int   DRAGON_6_ID = 13;
}
