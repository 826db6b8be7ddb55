/*
 * Read-only accessor contract exposing file and section strings plus two integer codes.
 */
package com.peltanix.zdap.other;

public interface ShowFileInt {
    String getFileName();
    String getFile();
    String getSectionName();
    String getSectionTitle();
    int getSectionType();
    int getFilesType();

}
