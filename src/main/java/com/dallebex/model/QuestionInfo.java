/*
 * Serializable pairing of an int id with a String value.
 */
package com.dallebex.model;

import java.io.Serializable;

public class QuestionInfo implements Serializable {
    private static final long serialVersionUID = -9170675528413460413L;
    public int id;
    public String value;
}
