/*
 * Pairs a folder name with a length. Both are set once in the constructor and afterwards only read
 * through getters.
 */
package com.norbedor.nameshadioartmaker.ModelClass;

public class StickerFolderDetails {
    private String folderName;
    private int length;
    public StickerFolderDetails(String folderName,int length){
        this.folderName=folderName;
        this.length=length;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getLength() {
        return length;
    }
}
