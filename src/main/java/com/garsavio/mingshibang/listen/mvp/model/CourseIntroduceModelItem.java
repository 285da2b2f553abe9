/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.garsavio.mingshibang.listen.mvp.model;

public class CourseIntroduceModelItem {

}
