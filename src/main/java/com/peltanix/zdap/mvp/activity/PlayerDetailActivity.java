/*
 * Declares an empty class with no members, superclass or behavior.
 */
package com.peltanix.zdap.mvp.activity;

public class PlayerDetailActivity  {
}
