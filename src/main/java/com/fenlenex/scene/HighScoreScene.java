/*
 * Declares an empty HighScoreScene class with no members.
 */
package com.fenlenex.scene;

public class HighScoreScene {

}
