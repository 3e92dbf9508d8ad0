/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.belderel.appmybox;

public class DataBindingTriggerClass {
}
