/*
 * Subclasses the AndroidX FileProvider without adding any behaviour.
 */
package com.dranerio.telrolio.other

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {
}
