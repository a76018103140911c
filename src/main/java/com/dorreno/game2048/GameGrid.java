package com.dorreno.game2048;

import java.util.Random;

/**
 * The primary class that defines and executes the game logic
 * including how sets of swipes are related to each other
 */
public class GameGrid {	
	/**
	 * Holds an instance of UndoManager, that is where
	 * older game states are stored
	 */
	private UndoManager undoManager;

	/**
	 * Random object that enables random initiation of numbers on the grid
	 */
	private Random rand;

	/**
	 * The internal grid where the 2048 puzzle is carried out
	 */
	private int[][] grid;

	/**
	 * Current score
	 */
	protected int score = 0;	

	/**
	 * This varable will contain the score just before a move
	 * That move can later be undone
	 */
	protected int scoreBeforeSwipe=0;

	/**
	 * Number that represents the max number in the game
	 */
	public int gameEndsAt;

	/**
	 * This variable stores the index (cell number) of the last cell 
	 * that was automatically filled with a random number by the program
	 */
	int lastfilled = -1;

	/**
	 * Whether game is over. i.e. no move can change the grid any more
	 */
	public boolean gameOver = false;

	/**
	 * Whether the game was won. i.e. if the maximum number was found
	 */
	public boolean won = false;

	/**
	 * Records whether any tile moved or merged in this swipe
	 */
	public boolean didMoveHappenInLastSwipe = false;

	/**
	 * Copy of the grid taken at the start of the current swipe
	 */
	private int[][] gridBeforeSwipe;

	/**
	 * Stores the maximum number of merges permited for each row/column within a 
	 * single swipe
	 */
	private int[] mergeMaxCount;

	/**
	 * First step of a swipe: saves the state before the swipe and
	 * calculates the maximum permited merges for each row/column
	 */
	public static final int MOVE_1 = 0;

	/**
	 * Intermediate step of a swipe
	 */
	public static final int MOVE_2 = 1;

	/**
	 * Final step of a swipe: saves an undo if anything moved
	 */
	public static final int MOVE_3 = 2;

	/**
	 * A number 4 is spawned with a chance of 1 in PROBABILITY_OF_FOUR
	 */
	private static final int PROBABILITY_OF_FOUR=10;

	/**
	 * Construct the grid
	 * @param gameEndsAt the number at which this game will end
	 */
	public GameGrid(int gameEndsAt) {
		// Fixed 4x4 board. A cell index is row*4+col everywhere in this class.
		grid = new int[4][4];
		undoManager = new UndoManager();
		mergeMaxCount = new int[4];
		this.gameEndsAt = gameEndsAt;
		rand = new Random(System.currentTimeMillis());

		//Seed two empty cells with numbers
		fill();
		fill();		
	}

	/**
	 * Handle a single swipe in any direction
	 * @param swipeDirection One of the four swipe directions
	 * @param move The step of the swipe (MOVE_1, MOVE_2 or MOVE_3)
	 */
	public void handleSwipe(int swipeDirection, int move) {		
		// A swipe is three calls: MOVE_1, MOVE_2, MOVE_3. Each call shifts every tile at most one
		// cell toward the wall, and three passes cover the longest slide, from column 3 to column
		// 0.
		if (move==MOVE_1) {
			//Prepare to handle a new swipe
			didMoveHappenInLastSwipe=false;
			// Leaves the flag false, so MOVE_2 and MOVE_3 also do nothing once the game has ended.
			if (won || gameOver) return;

            // save game as is to bring back in case of undo
            gridBeforeSwipe = copyGrid();
            scoreBeforeSwipe = score;
        }

		// Later steps only run if something moved in this swipe
		if (move==MOVE_1 || didMoveHappenInLastSwipe) { 
			//Handle the event
			switch (swipeDirection) {
			case ActivitySwipeDetector.LEFT:
				handleLeft(move);
				break;
			case ActivitySwipeDetector.RIGHT:
				handleRight(move);
				break;
			case ActivitySwipeDetector.BOTTOM:
				handleBottom(move);
				break;
			case ActivitySwipeDetector.UP:
				handleUp(move);
				break;
			default:
				break;
			}
			
			// Only one undo entry is stored per swipe, and only when the grid actually changed.
			if (move==MOVE_3 && didMoveHappenInLastSwipe) {
				saveUndo(gridBeforeSwipe, scoreBeforeSwipe);
			}
		}
	}

	/**
	 * Returns the number at a certain cell in the grid
	 * @param indexOfTile cell index, row * 4 + column
	 * @return the number in that cell
	 */
	int getValueAtIndex(int indexOfTile) {
		// Example: index 6 is row 1, column 2.
		return grid[indexOfTile/4][indexOfTile%4];
	}

	/**
	 * Attempt an undo/take back a previously conducted move
	 * @return boolean value indicating whether undo was performed
	 */
	public boolean undo() {
		// Undo is refused once the game is won or over.
		if (won || gameOver) return false;
		UndoGrid undoGrid = undoManager.undo();
		//If undo() in the manager returns a null object, then no more undos can happen
		if (undoGrid!=null) {
			// Values are copied one by one, so the live grid never aliases the undo entry's array.
			for (int rowNum=0;rowNum<4;rowNum++) {
				for (int colNum=0;colNum<4;colNum++) {
					this.grid[rowNum][colNum] = undoGrid.grid[rowNum][colNum];
				}
			}
			score = undoGrid.score;
			return true;
		}
		return false;
	}

	/**
	 * Save the given grid and score in the undo manager
	 * @param gridToSaveAsUndo
	 * @return boolean value representing whether the grid was saved as an undo
	 */
	public boolean saveUndo(int[][]gridToSaveAsUndo, int scoreToSaveAsUndo) {
		return undoManager.addUndoGrid(gridToSaveAsUndo, scoreToSaveAsUndo);
	}

	public int numberOfUndosLeft() {
		return undoManager.numberOfUndosLeft;
	}

	/**
	 * Fill one random empty space in the grid with a number.
	 * The number is usually 2 but a No. 4 can be spawned at times
	 * @return whether the game is over
	 */
	public boolean fill() {
		if (!gameOver) {
			// At most 16 cells can be empty.
			int[] emptyCells = new int[16];
			int emptyCellCount=0;
			for (int rowNum=0;rowNum<4;rowNum++) {
				for (int colNum=0;colNum<4;colNum++) {
					if (grid[rowNum][colNum]==0) {
						emptyCells[emptyCellCount] = rowNum*4+colNum;
						emptyCellCount++;
					}
				}
			}
			
			// On a full board nothing spawns and lastfilled keeps its old value, but the game-over
			// check below still runs.
			if (emptyCellCount > 0) {
				int randLoc=emptyCells[rand.nextInt(emptyCellCount)];

				int x=randLoc/4,y=randLoc%4;
				//Only 1 in 10 chance of spawning a 4
				if (rand.nextInt(PROBABILITY_OF_FOUR) == 0) {
					grid[x][y] = 4;
				} else {
					grid[x][y] = 2;
				}
				lastfilled = randLoc;
			}
			//after the fill is done, check if game is over
			if (isGameOver()) {
				gameOver = true;
			}
		}
		// Once gameOver is set, later calls spawn nothing and keep returning true.
		return gameOver;
	}

	/**
	 * If a Left swipe event takes place, this algorithm handles it
	 */
	private void handleLeft(int move) {
		// Left Swipe
		if (move == MOVE_1) {
			/**
			 * Preprocessor step: Calculate the max number of merges permitted for each 
			 * row/column (as per the 2048 game's rules)
			 */
			int mergeMaxRow;
			int prevNum;
			// Counts the merges this swipe may make per row, scanning from the wall and skipping
			// zeros. A matched pair resets prevNum, so each tile merges at most once. For example,
			// 2,2,2,2 allows 2 merges and 4,0,4,0 allows 1.
			for (int rowNum=0;rowNum<4;rowNum++) {
				mergeMaxRow = 0;
				prevNum=0;
				for (int colNum=0;colNum<4;colNum++) {					
					if (grid[rowNum][colNum]!=0) {
						if (grid[rowNum][colNum]==prevNum) {
							mergeMaxRow++;
							prevNum=0;
						} else {
							prevNum=grid[rowNum][colNum];
						}
					}
				}
				mergeMaxCount[rowNum]= mergeMaxRow;
			}
		}
		for (int rowNum=0;rowNum<4;rowNum++) {
			//This is the row
			//j is the number of merges made in this row during this step
			int j=0;
			//mergeCell contains the cells where the merges happen
			int mergeCell[] = new int[2];
			// Scanning in the swipe direction moves each tile at most one cell per pass. The
			// budget stops a freshly merged tile from merging again. For example, 2,2,4,0 becomes
			// 4,0,4,0 after the first pass and then 4,4,0,0, with no second merge because the
			// budget is spent.
			for (int colNum=1;colNum<4;colNum++) {
				//col refers to the elements within the row
				if (grid[rowNum][colNum]!=0) {
					//Expression true if we got an occupied cell
					if (grid[rowNum][colNum-1]==0) {
						// Move the number left creating an empty space from which its moved
						grid[rowNum][colNum-1]=grid[rowNum][colNum];
						grid[rowNum][colNum]=0;
						didMoveHappenInLastSwipe=true;
					} else {
						if (mergeMaxCount[rowNum]>0) {
							//This checks if a 2 can merge with another 2 (or other things)
							if (grid[rowNum][colNum-1]==grid[rowNum][colNum]) {
								mergeMaxCount[rowNum]--;
								//merge the cell
								grid[rowNum][colNum-1]=grid[rowNum][colNum-1]*2;
								//update the score
								score+=grid[rowNum][colNum-1];
								//Mark the merged-away cell so nothing moves into it during this step
								grid[rowNum][colNum]=-1;
								// j never exceeds 2, because a row of 4 cells allows at most 2
								// merges.
								mergeCell[j]=rowNum*4+colNum;
								j++;
								//This swipe changed the grid, so we note this
								didMoveHappenInLastSwipe=true; 
								//reaching the target number wins the game
								if (grid[rowNum][colNum-1]==gameEndsAt) won=true;
							}
						}
					}
				}
			}
			for (int k=0;k<j;k++) {
				//Clear the marked cells after merging
				grid[mergeCell[k]/4][mergeCell[k]%4]=0;
			}				
		}
	}

	/**
	 * If a Right swipe event takes place, this algorithm handles it
	 */
	private void handleRight(int move) {
		//Right Swipe
		if (move==MOVE_1) {
			int mergeMaxRow;
			int prevNum;
			for (int rowNum=0;rowNum<4;rowNum++) {
				mergeMaxRow = 0;
				prevNum=0;
				// Mirror of the left-swipe count, scanning from column 3.
				for (int colNum=3;colNum>=0;colNum--) {					
					if (grid[rowNum][colNum]!=0) {
						if (grid[rowNum][colNum]==prevNum) {
							mergeMaxRow++;
							prevNum=0;
						} else {
							prevNum=grid[rowNum][colNum];
						}
					}
				}
				mergeMaxCount[rowNum]= mergeMaxRow;
			}
		}
		for (int rowNum=0;rowNum<4;rowNum++) {
			int j=0;
			int mergeCell[] = new int[2];
			// Scans from column 2 toward column 0, so tiles again move at most one cell per pass.
			for (int colNum=2;colNum>=0;colNum--) {
				if (grid[rowNum][colNum]!=0) {
					if (grid[rowNum][colNum+1]==0) {
						grid[rowNum][colNum+1]=grid[rowNum][colNum];
						grid[rowNum][colNum]=0;
						didMoveHappenInLastSwipe=true;
					} else {
						if (mergeMaxCount[rowNum]>0) {
							if (grid[rowNum][colNum+1]==grid[rowNum][colNum]) {
								mergeMaxCount[rowNum]--;
								grid[rowNum][colNum+1]=grid[rowNum][colNum+1]*2;
								score+=grid[rowNum][colNum+1];								
								grid[rowNum][colNum]=-1;
								mergeCell[j]=rowNum*4+colNum;
								j++;
								didMoveHappenInLastSwipe=true;
								//reaching the target number wins the game
								if (grid[rowNum][colNum+1]==gameEndsAt) won=true;
							}
						}
					}
				}
			}
			for (int k=0;k<j;k++) {
				grid[mergeCell[k]/4][mergeCell[k]%4]=0;
			}
		}
	}

	/**
	 * If a Up swipe event takes place, this algorithm handles it
	 */
	private void handleUp(int move) {
		//Up Swipe
		if (move==MOVE_1) {
			int mergeMaxRow;
			int prevNum;
			// For vertical swipes, mergeMaxCount is indexed by column.
			for (int colNum=0;colNum<4;colNum++) {
				mergeMaxRow = 0;
				prevNum=0;
				for (int rowNum=0;rowNum<4;rowNum++) {					
					if (grid[rowNum][colNum]!=0) {
						if (grid[rowNum][colNum]==prevNum) {
							mergeMaxRow++;
							prevNum=0;
						} else {
							prevNum=grid[rowNum][colNum];
						}
					}
				}
				mergeMaxCount[colNum]= mergeMaxRow;
			}
		}
		for (int colNum=0;colNum<4;colNum++) {
			int j=0;
			int mergeCell[] = new int[2];
			for (int rowNum=1;rowNum<4;rowNum++) {
				if (grid[rowNum][colNum]!=0) {
					if (grid[rowNum-1][colNum]==0) {
						grid[rowNum-1][colNum]=grid[rowNum][colNum];
						grid[rowNum][colNum]=0;
						didMoveHappenInLastSwipe=true;
					} else {
						if (mergeMaxCount[colNum]>0) {
							if (grid[rowNum-1][colNum]==grid[rowNum][colNum]) {
								mergeMaxCount[colNum]--;
								grid[rowNum-1][colNum]=grid[rowNum-1][colNum]*2;
								score+=grid[rowNum-1][colNum];
								grid[rowNum][colNum]=-1;
								mergeCell[j]=rowNum*4+colNum;
								j++;
								didMoveHappenInLastSwipe=true;
								//reaching the target number wins the game
								if (grid[rowNum-1][colNum]==gameEndsAt) won=true;
							}
						}
					}
				}
			}
			for (int k=0;k<j;k++) {
				grid[mergeCell[k]/4][mergeCell[k]%4]=0;
			}
		}
	}

	/**
	 * If a Bottom swipe event takes place, this algorithm handles it
	 */
	private void handleBottom(int move) {
		//Bottom Swipe
		if (move==MOVE_1) {
			int mergeMaxRow;
			int prevNum;
			for (int colNum=0;colNum<4;colNum++) {
				mergeMaxRow = 0;
				prevNum=0;
				for (int rowNum=3;rowNum>=0;rowNum--) {					
					if (grid[rowNum][colNum]!=0) {
						if (grid[rowNum][colNum]==prevNum) {
							mergeMaxRow++;
							prevNum=0;
						} else {
							prevNum=grid[rowNum][colNum];
						}
					}
				}
				mergeMaxCount[colNum]= mergeMaxRow;
			}
		}
		for (int colNum=0;colNum<4;colNum++) {
			int j=0;
			int mergeCell[] = new int[2];
			for (int rowNum=2;rowNum>=0;rowNum--) {
				if (grid[rowNum][colNum]!=0) {
					if (grid[rowNum+1][colNum]==0) {
						grid[rowNum+1][colNum]=grid[rowNum][colNum];
						grid[rowNum][colNum]=0;
						didMoveHappenInLastSwipe=true;
					} else {
						if (mergeMaxCount[colNum]>0) {
							if (grid[rowNum+1][colNum]==grid[rowNum][colNum]) {
								mergeMaxCount[colNum]--;
								grid[rowNum+1][colNum]=grid[rowNum+1][colNum]*2;
								score+=grid[rowNum+1][colNum];
								grid[rowNum][colNum]=-1;
								mergeCell[j]=rowNum*4+colNum;
								j++;
								didMoveHappenInLastSwipe=true;
								//reaching the target number wins the game
								if (grid[rowNum+1][colNum]==gameEndsAt) won=true;
							}
						}
					}
				}
			}
			for (int k=0;k<j;k++) {
				grid[mergeCell[k]/4][mergeCell[k]%4]=0;
			}
		}
	}

	/**
	 * Determines whether the game is effectively over or if there are still empty cells
	 * or numbers that can be added in any direction
	 * @return true/false indicating whether game is over
	 */
	private boolean isGameOver() {
		// The game is still on if any cell is empty or any horizontally or vertically adjacent
		// pair is equal.
		for (int rowNum=0;rowNum<4;rowNum++) {
			for (int colNum=0;colNum<3;colNum++) {
				if ((grid[rowNum][colNum]==grid[rowNum][colNum+1]) || grid[rowNum][colNum]==0  || grid[rowNum][colNum+1]==0) {
					return false;												
				}	
			}
		}
		for (int colNum=0;colNum<4;colNum++) {
			for (int rowNum=0;rowNum<3;rowNum++) {
				if ((grid[rowNum][colNum]==grid[rowNum+1][colNum]) || grid[rowNum][colNum]==0  || grid[rowNum+1][colNum]==0) {
					return false;												
				}
			}
		}
		return true;
	}

	/**
	 * Preserve the game state so that it can be reused in the future.
	 * i.e. game state is saved in preference files
	 * @param manager
	 */
	public void saveState(MyPreferenceManager manager) {
		manager.saveGameOver(gameOver);
		manager.saveWon(won);
		manager.saveScore(score);
		// Stores 16 values in row-major order, comma separated.
		manager.saveGrid(gridToString(grid));

		undoManager.saveState(manager);
	}	

	/**
	 * Represent the effective state of the grid as a comma separated string
	 * @param grid
	 * @return
	 */
	private String gridToString(int[][] grid) {
		String ret = "";
		for (int rowNum=0;rowNum<4;rowNum++) {
			for (int colNum=0;colNum<4;colNum++) {
				ret = ret + grid[rowNum][colNum] + ",";
			}
		}
		//remove the last comma in the line
		return ret.substring(0,ret.length()-1);
	}

	/**
	 * Use this method to get a saved game state from the preferences file
	 * so that the game can be continued from where it was left off
	 * @param manager
	 */
	public void resumeState(MyPreferenceManager manager) {
		gameOver = manager.isGameOver();
		won = manager.isWon();
		score = manager.getScore();
		// Replaces the target number given to the constructor.
		gameEndsAt = manager.getGameEnds();
		stringToGrid(manager.getGrid(),grid);

		undoManager.resumeState(manager);
	}
	
	/**
	 * Use this algorithm to convert the state of the game grid 
	 * as a string to the format of an actual grid - integer 2D array
	 */
	private void stringToGrid(String gridString, int[][] grid) {
		// An empty string leaves the grid as it is. Otherwise exactly 16 integers in row-major
		// order are expected: fewer entries throw ArrayIndexOutOfBoundsException, and non-numbers
		// throw NumberFormatException.
		if (!gridString.equals("")) {
			String [] gridArray = gridString.split(",");
			int i=0;
			for (int rowNum=0;rowNum<4;rowNum++) {
				for (int colNum=0;colNum<4;colNum++) {
					grid[rowNum][colNum] = Integer.parseInt(gridArray[i]); 
					i++;
				}
			}
		}
	}

	/**
	 * Use this method to make a copy of the current state of the grid
	 */
	public int[][] copyGrid() {
		// A separate array, so later passes cannot alter the saved snapshot.
		int [][] tempGrid = new int[4][4];
		for (int rowNum=0;rowNum<4;rowNum++) {
			for (int colNum=0;colNum<4;colNum++) {
				tempGrid[rowNum][colNum]=grid[rowNum][colNum];
			}
		}
		return tempGrid;
	}
}
