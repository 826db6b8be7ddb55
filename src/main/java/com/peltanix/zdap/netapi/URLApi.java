/*
 * Declares a public class that has no fields or methods.
 */
package com.peltanix.zdap.netapi;

public class URLApi {



}
