/*
 * Empty Serializable class with no fields, so its instances carry no data.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;

public class ActiveBean implements Serializable {
}
