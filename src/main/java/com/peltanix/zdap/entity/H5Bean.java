/*
 * Declares no fields or methods, so any instance carries no data.
 */
package com.peltanix.zdap.entity;

public class H5Bean {
}
