/*
 * Empty FileProvider subclass; all behaviour is inherited from FileProvider unchanged.
 */
package com.peltanix.zdap.other;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {}
