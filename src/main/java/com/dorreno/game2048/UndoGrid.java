/*
 * Stores one 4x4 board and its score, and converts them to and from a comma-separated string:
 * sixteen cells row by row, then the score.
 */
package com.dorreno.game2048;

public class UndoGrid {
  public int[][] grid = new int[4][4];
  public int score;

  public UndoGrid() {
    this.score = 0;
  }

  @Override
  public String toString() {
    String ret = "";
    for (int rowNum = 0; rowNum < 4; ++rowNum) {
      for (int colNum = 0; colNum < 4; ++colNum) {
        ret += grid[rowNum][colNum] + ",";
      }
    }
    ret += score;
    return ret;
  }

  public void fromString(String str) {
    // An empty string changes nothing; a short or unparsable string stops at the bad token,
    // keeping the cells already read.
    try {
      if (!str.equals("")) {
        String[] strs = str.split(",");
        int i = 0;
        for (int rowNum = 0; rowNum < 4; ++rowNum) {
          for (int colNum = 0; colNum < 4; ++colNum) {
            grid[rowNum][colNum] = Integer.parseInt(strs[i++]);
          }
        }
        score = Integer.parseInt(strs[i]);
      }
    } catch (Throwable ignore) {
    }
  }
}
