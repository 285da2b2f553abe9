// Stands in for the Tencent IM SDK (com.tencent.imsdk): the kinds of message elements.
package com.tencent.imsdk;

public enum TIMElemType {
  Text, Image, Sound, Custom, File, Location, Face, Video
}
