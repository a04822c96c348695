/*
 * Static helpers for a square board stored as int[][] of Colour values: copying, an empty-cell
 * check, text rendering, a comma-separated string encoding and its parser, and a win test.
 * isGameEnded starts isConnected from each cell on one edge of the board. isConnected runs a
 * depth-first search through getNeighborsWithColor, which uses a six-neighbour hexagonal
 * adjacency, and stops when the search reaches the opposite edge. Every method uses board.length
 * for both dimensions, so boards are expected to be n by n.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class Board {

    /**
     * Copies cell by cell into a new n-by-n array, so the caller can change the copy without
     * touching the input board.
     */
    public static int[][] getBoardCopy(int[][] board){
        int[][] newBoard = new int[board.length][board.length];
        for(int row = 0; row < board.length; row++){
            for(int col = 0; col < board.length; col++){
                newBoard[row][col] = board[row][col];
            }
        }
        return newBoard;
    }

    /**
     * Returns true at the first EMPTY cell it finds, and false for a full board or an empty outer
     * array.
     */
    public static boolean hasEmpty(int[][] board){
        for (int[] row : board) {
            for (int col = 0; col < board.length; col++) {
                if (row[col] == Colour.EMPTY) return true;
            }
        }
        return false;
    }

    /**
     * Row y is indented by y spaces, which draws the grid as a rhombus with B labels above and
     * below the columns and R labels at both row ends. The text is printed to standard output and
     * also returned.
     */
    public static String printBoard(int[][] board){
        int n = board.length;
        StringBuilder board_output = new StringBuilder();

        board_output.append("    ").append("B ".repeat(n)).append("\n    ");
        for (int i = 0; i < n; i++) {
            board_output.append(i).append("|");
        }
        board_output.append("\n");

        board_output.append("---".repeat(n)).append("\n");
        
        for (int y = 0; y < n; y++) {
            board_output.append(" ".repeat(y)).append(" R ").append(y).append("\\");
            
            for (int x = 0; x < n; x++) {
                int piece = board[y][x];
                
                if (piece == Colour.BLUE) board_output.append("[b]");
                else if (piece == Colour.RED) board_output.append("[r]");
                else board_output.append("[ ]");
                if (x < n - 1) board_output.append(" ");
            }
            board_output.append("\\ ").append(y).append(" R\n");
        }
        board_output.append(" ".repeat(n)).append("---".repeat(n)).append("\n");
        board_output.append("                 ").append("B ".repeat(n)).append("\n");
        board_output.append("                 ");
        for (int i = 0; i < n; i++) {
            board_output.append(i).append("|");
        }
        board_output.append("\n");

        System.out.println(board_output);
        return board_output.toString();
    }

    /**
     * Writes B, R or 0 for each cell, row by row, and puts a comma after every row. For example, a
     * 2x2 board with BLUE at [0][0] and RED at [1][1] gives "B0,0R,".
     */
    public static String printBoardSimpleStr(int[][] board){
        StringBuilder boardStr = new StringBuilder();
        for(int x = 0;x < board.length;x++){
            for(int y = 0;y < board[x].length;y++){
                if(board[x][y] ==  Colour.BLUE) boardStr.append("B");
                else if(board[x][y] ==  Colour.RED) boardStr.append("R");
                else boardStr.append("0");
            }
            boardStr.append(",");
        }
        return boardStr.toString();
    }

    /**
     * Reverses printBoardSimpleStr: split drops the trailing empty piece, so "B0,0R," yields two
     * lines. There must be at least boardSize lines, each with at least boardSize characters, or
     * indexing throws. Any other character leaves the cell at 0.
     */
    public static int[][] generateBoardFromStr(String boardStr,int boardSize){
        String[] lines =  boardStr.split(",");
        int[][] board =  new int[boardSize][boardSize];
        for(int i = 0;i < boardSize;i++){
            for(int j = 0;j < boardSize;j++){
                if(lines[i].charAt(j)=='0')board[i][j] = Colour.EMPTY;
                else if(lines[i].charAt(j)=='R')board[i][j] = Colour.RED;
                else if(lines[i].charAt(j)=='B')board[i][j] = Colour.BLUE;
            }
        }
        return board;
    }

    /**
     * Tests only the given player. BLUE searches from every cell with second index 0 and RED from
     * every cell with first index 0. It returns that colour on a connection, and EMPTY otherwise
     * or for any other player value.
     */
    public static int isGameEnded(int[][] board,int player){
        if(player == Colour.BLUE) {
            for(int x = 0;x < board.length;x++){
                if(Board.isConnected(board,new int[]{x,0},player))
                    return Colour.BLUE;
            }
        }
        else if(player == Colour.RED){
            for(int y = 0;y < board.length;y++){
                if(Board.isConnected(board,new int[]{0,y},player))
                    return Colour.RED;
            }
        }
        return Colour.EMPTY;
    }

    /**
     * The root must lie inside the board. The search returns false at once if the root does not
     * hold the player's colour.
     */
    public static boolean isConnected(int[][] board, int[] root, int player) {
        if(board[root[0]][root[1]] != player) return false;

        // int[] keeps Object's identity-based equals and hashCode, so set membership cannot match
        // coordinates; the loop below compares them by hand.
        Set<int[]> visited = new HashSet<>();

        Stack<int[]> stack = new Stack<>(); // 使用 dfs
        stack.add(root);

        while (!stack.empty()) {
            int[] position = stack.pop();
            // A cell is marked only when popped, so it can be pushed several times before then;
            // the repeats are searched again but do not change the result.
            visited.add(position);

            for (int[] neighbor : Board.getNeighborsWithColor(board, position, player)) {
                boolean visitedNeighbor = false;

                for (int[] item : visited) {
                    if (item[0] == neighbor[0] && item[1] == neighbor[1]) { // contains does not work
                        visitedNeighbor = true;
                        break;
                    }
                }

                if (!visitedNeighbor) {
                    // The far-edge test runs on each new neighbour. For RED it passes when the
                    // first index reaches n-1, and for BLUE when the second index does.
                    if((player == Colour.RED&&neighbor[0]>=board.length-1)||(player == Colour.BLUE&&neighbor[1]>=board.length-1)) {
                        return true;
                    }
                    stack.push(neighbor);
                }
            }
        }

        return false;
    }

    // get all valid neighbors according to **player**
    public static ArrayList < int[] > getNeighborsWithColor(int[][] board, int[] position, int player) {
        // Each bound check comes before the array read it guards, so cells on the edge return
        // fewer than six neighbours.
        ArrayList < int[] > res = new ArrayList < > ();
        int x = position[0];
        int y = position[1];

        if (x > 0 && board[x - 1][y] == player) {
            res.add(new int[]{x - 1, y});
        }

        if (x < board.length - 1 && board[x + 1][y] == player) {
            res.add(new int[]{x + 1, y});
        }

        if (y > 0 && board[x][y - 1] == player) {
            res.add(new int[]{x, y - 1});
        }

        if (y < board.length - 1 && board[x][y + 1] == player) {
            res.add(new int[]{x, y + 1});
        }

        if (x > 0 && y < board.length - 1 && board[x - 1][y + 1] == player) {
            res.add(new int[]{x - 1, y + 1});
        }

        if (x < board.length - 1 && y > 0 && board[x + 1][y - 1] == player) {
            res.add(new int[]{x + 1, y - 1});
        }
        return res;
    }

    // get all possible neighbors, unrelated to board
    public static ArrayList < int[] > getSurroundingIndices(int[][] board, int[] position) {
        // Returns the same six offsets with no bounds check, so entries can be -1 or n; board is
        // never read.
        ArrayList < int[] > res = new ArrayList < > ();
        int x = position[0];
        int y = position[1];

        res.add(new int[] {
            x + 1,
            y
        });
        res.add(new int[] {
            x,
            y + 1
        });
        res.add(new int[] {
            x - 1,
            y + 1
        });
        res.add(new int[] {
            x - 1,
            y
        });
        res.add(new int[] {
            x,
            y - 1
        });
        res.add(new int[] {
            x + 1,
            y - 1
        });

        return res;
    }

    /**
     * Collects the coordinates of each cell equal to myRole in row-major order. Passing EMPTY
     * lists the free cells.
     */
    public static ArrayList < int[] > getPlayerMovePositions(int[][] board, int myRole) {
        ArrayList < int[] > res = new ArrayList < > ();

        for (int x = 0; x < board.length; x++) {
            for (int y = 0; y < board.length; y++) {
                if (board[x][y] == myRole) {
                    res.add(new int[]{x, y});
                }
            }
        }

        return res;
    }
}
