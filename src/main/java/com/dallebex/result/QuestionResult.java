/*
 * BaseResult whose data holds a list of QuestionInfo entries.
 */
package com.dallebex.result;

import com.dallebex.model.QuestionInfo;

import java.util.List;

public class QuestionResult extends BaseResult {
    public List<QuestionInfo> data;
}
