/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.frame.data;

public class DataEntity {
}
