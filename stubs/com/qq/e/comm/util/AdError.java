// Stand-in for the GDT ads SDK's AdError (com.qq.e), which no registry serves: why no ad came (the
// app reads nothing from it).
package com.qq.e.comm.util;

public class AdError {
}
