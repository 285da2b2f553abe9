// Stands in for the photo picker library's selection mode (com.lidong.photopicker).
package com.lidong.photopicker;

public enum SelectModel {
  SINGLE
}
