package com.peltanix.zdap.mvp.activity;

/**
 * Holds no members and is not an Activity.
 */
public class CaseUpSecActivity {
}
