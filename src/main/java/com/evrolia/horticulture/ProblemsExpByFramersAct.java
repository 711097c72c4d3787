/*
 * Builds one CheckBox per problem, taken either from the intent or from clones of
 * WebserviceCall.ASSProblems. Boxes are kept in checkBoxes in the same order as probList.
 * onSaveClick copies each tick back to its problem by index and returns the list with the
 * free-text problem as the activity result.
 */
package com.evrolia.horticulture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.RI.ProbByFrmrs;

import java.util.ArrayList;

/**
 * Lets the officer tick the problems the farmers told of and write another one; returns them as
 * "PROB_BY_FARMERS" (every problem with its tick) and "OTHER_PROB". It opens on the list it is
 * given, else on the server's list of problems.
 */
public class ProblemsExpByFramersAct extends AppCompatActivity {

    private ArrayList<ProbByFrmrs> probList;
    private final ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    private EditText otherProbEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.problems_exp_by_farmers);
        getSupportActionBar().setTitle("Problems Expressed by Farmers");

        // A list passed by the caller reopens with its earlier ticks.
        probList = getIntent().getParcelableArrayListExtra("PROB_BY_FARMERS");
        if (probList == null) {
            probList = new ArrayList<>();
            for (ProbByFrmrs prob : WebserviceCall.ASSProblems) {
                try {
                    // Clones are edited, not the objects in WebserviceCall.ASSProblems.
                    probList.add((ProbByFrmrs) prob.clone());
                } catch (CloneNotSupportedException e) {
                    // A problem whose clone fails is left out of the list.
                    e.printStackTrace();
                }
            }
        }
        LinearLayout problemsLl = findViewById(R.id.problems_ll);
        for (ProbByFrmrs prob : probList) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(prob.getProblem());
            checkBox.setChecked(prob.getValue());
            // Added before the Remarks check, so indexes stay aligned with probList. The hidden
            // Remarks box keeps the value it was given.
            checkBoxes.add(checkBox);
            if (!"Remarks".equalsIgnoreCase(prob.getShortName())) {
                problemsLl.addView(checkBox);
            }
        }
        otherProbEdt = findViewById(R.id.other_prob_edt);
        // A missing extra leaves the field empty.
        otherProbEdt.setText(getIntent().getStringExtra("OTHER_PROB"));
    }

    public void onSaveClick(View view) {
        // The matching is by index; it relies on one box per problem, in order.
        for (int i = 0; i < probList.size(); i++) {
            probList.get(i).setValue(checkBoxes.get(i).isChecked());
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("PROB_BY_FARMERS", probList);
        result.putExtra("OTHER_PROB", otherProbEdt.getText().toString().trim());
        setResult(RESULT_OK, result);
        finish();
    }
}
