// Stand-in for the EasyFloat library's permission callback (the library is not served here).
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
