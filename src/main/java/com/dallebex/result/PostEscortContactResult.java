/*
 * Adds no fields; only BaseResult's code and message apply.
 */
package com.dallebex.result;

public class PostEscortContactResult extends BaseResult {

}
