/*
 * BaseResult carrying a single EscortContact in its data field.
 */
package com.dallebex.result;

public class EscortContactResult extends BaseResult {
    public EscortContact data;
}
