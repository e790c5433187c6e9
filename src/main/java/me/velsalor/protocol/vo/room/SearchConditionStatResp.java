/*
 * Declares an empty response type with no fields or methods of its own.
 */
package me.velsalor.protocol.vo.room;

public class SearchConditionStatResp {
}
