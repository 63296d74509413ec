/*
 * BaseResult whose data holds a list of EscortArea entries.
 */
package com.dallebex.result;

import java.util.List;

public class EscortAreaResult extends BaseResult {
    public List<EscortArea> data;
}
