/*
 * Declares an empty class with no fields or methods.
 */
package com.velsalor.friendsplus.photo;

public class aaa {
}
