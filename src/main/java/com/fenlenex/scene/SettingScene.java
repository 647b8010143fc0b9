/*
 * Declares an empty settings class with no fields or behaviour.
 */
package com.fenlenex.scene;

public class SettingScene {
}
