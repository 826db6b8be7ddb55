/*
 * Adds nothing to FileProvider; every behaviour is inherited unchanged.
 */
package com.peltanix.zdap.weiget;

import androidx.core.content.FileProvider;

public class UpdateApkProvider extends FileProvider {
}
