package c2.mobile.im.kit.ui.camera
