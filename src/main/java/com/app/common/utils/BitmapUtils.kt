/*
 * Writes a Bitmap to the given File through a buffered stream at quality 100, as PNG or as JPEG.
 * Both methods catch and print any exception, and close the stream in finally.
 */
package com.app.common.utils

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {


    //把Bitmap保存为PNG文件
    fun saveBitmapFile(bitmap: Bitmap, file: File){
        // Nullable so that finally closes the stream only if it was actually opened.
        var bos : BufferedOutputStream?=null
        try {
            bos =  BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.PNG,100,bos)
            bos.flush()
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            try {
                bos?.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }



    //把Bitmap保存为JPEG文件，返回文件路径
    fun saveBitmapFiles(bitmap: Bitmap, file: File):String{
        var bos : BufferedOutputStream?=null
        try {
            bos =  BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos)
            bos.flush()
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            try {
                bos?.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // The path is returned even if writing threw, because the catch does not rethrow.
        return file.absolutePath

    }




}
