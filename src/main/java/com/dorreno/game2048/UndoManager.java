/*
 * Keeps a bounded stack of board snapshots with their scores so moves can be reverted, plus a
 * budget of undos that each successful undo spends. addUndoGrid copies a board onto the top of the
 * stack, undo pops the newest one, and saveState and resumeState carry the stack and the budget
 * through MyPreferenceManager, with the stack stored as one "##"-joined string.
 */
package com.dorreno.game2048;

import java.util.ArrayList;

public class UndoManager {
    public ArrayList<UndoGrid> undoGrids;
    public static final int MAX_UNDO_COUNT = 5;
    /**
     * Starts at MAX_UNDO_COUNT and only undo lowers it; once it reaches zero, no snapshots are
     * added or taken.
     */
    public int numberOfUndosLeft;

    public UndoManager() {
        undoGrids = new ArrayList<UndoGrid>();
        numberOfUndosLeft = MAX_UNDO_COUNT;
    }

    public boolean addUndoGrid(int[][] grid, int score) {

        // proceed only if there are undos left
        if (isUndoEnabled()) {

            UndoGrid undoGridTemp = new UndoGrid();

            // Copies cell by cell so later changes to the caller's board leave the snapshot alone;
            // the first 4 rows and columns are read, so a smaller array throws.
            for (int rowNum = 0; rowNum < 4; rowNum++) {
                for (int colNum = 0; colNum < 4; colNum++) {
                    undoGridTemp.grid[rowNum][colNum] = grid[rowNum][colNum];
                }
            }
            undoGridTemp.score = score;
            addUndoGridToList(undoGridTemp);

            return true;
        } else {
            return false;
        }
    }

    public UndoGrid undo() {
        UndoGrid ret = null;
        // Returns null when the budget is spent or the stack is empty; otherwise it removes the
        // newest snapshot and spends one undo.
        if (isUndoEnabled() && undoGrids.size() > 0) {
            int size = undoGrids.size();
            ret = undoGrids.get(size - 1);
            undoGrids.remove(size - 1);
            numberOfUndosLeft--;
        }
        return ret;
    }

    private void addUndoGridToList(UndoGrid undoGridTemp) {
        // remove the oldest grid
        if (undoGrids.size() >= numberOfUndosLeft) {
            undoGrids.remove(0);
        }
        undoGrids.add(undoGridTemp);
    }

    public boolean isUndoEnabled() {
        return numberOfUndosLeft > 0;
    }

    private String gridsToString() {
        String ret = "";
        for (UndoGrid undoGrid : undoGrids) {
            ret += undoGrid.toString() + "##";
        }
        return ret;
    }

    private void stringToGrids(String str) {

        if (str.equals("")) {
            return;
        }

        // gridsToString ends with "##", and split drops trailing empty pieces; the check below
        // also skips empty pieces between separators.
        String[] split = str.split("##");

        for (int i = 0; i < split.length; i++) {
            if (!split[i].equals("")) {
                UndoGrid undoGrid = new UndoGrid();
                undoGrid.fromString(split[i]);
                undoGrids.add(undoGrid);
            }
        }
    }

    public void saveState(MyPreferenceManager manager) {
        manager.saveUndoGrids(gridsToString());
        manager.saveUndosLeft(numberOfUndosLeft);
    }

    public void resumeState(MyPreferenceManager manager) {
        // Clears first because stringToGrids appends to the list.
        undoGrids.clear();
        stringToGrids(manager.getUndoGrids());
        numberOfUndosLeft = manager.getUndosLeft();
    }

}
