/*
 * Adds nothing to FileProvider; it only supplies a separately named provider class.
 */
package com.example.dell.hshapp.provider;

import android.support.v4.content.FileProvider;

public class GdtFileProvider extends FileProvider {

}
