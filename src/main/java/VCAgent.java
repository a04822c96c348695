/*
 * Picks moves for a two-player connection game on a square board array in which each cell has six
 * neighbours and each colour tries to join one pair of opposite edges. A caller hands over the
 * board with setBoard. MoveWrapper then rebuilds the per-cell, per-edge cost and potential tables:
 * it resets them, then relaxes them for this agent's colour and for the negated colour.
 * getNextMove scores every empty cell from those tables plus centre-pull and spread terms and
 * keeps the lowest score. The opening and swap helpers are separate entry points that use only the
 * board, random draws and fixed tables on 11-wide boards, while the tables and needsUpdate flags
 * are shared instance state rewritten on each MoveWrapper call.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class VCAgent
{
    public int boardSize;
    /**
     * Read by getNextMove as the turn number for the gravity and idleness terms; nothing in this
     * class changes it, so the caller keeps it current.
     */
    public int moveCount = 0;

    /**
     * Colour code this agent plays; the opponent is always taken as its negation.
     */
    public int myRole;

    /**
     * Four edge directions: 0 and 1 are the first and last columns, 2 and 3 the first and last
     * rows, as seeded in initConnectivityDifficulty.
     */
    int directions = 4;
    public int[][] board;
    /**
     * Per cell and direction, the estimated cost of linking that cell to that edge; lower is
     * better, and INFINITY means not yet reached.
     */
    public double[][][] connectivityDifficulty;
    /**
     * Per cell and direction, a bonus for the links a cell forms, rebuilt during relaxation and
     * capped at 68.
     */
    public double[][][] virtualConnectionPotential;

    /**
     * Worklist flags for relaxation: a cell is recomputed only while flagged, and a cell whose
     * cost falls flags its neighbours.
     */
    private boolean[][] needsUpdate;

    /**
     * Weight of idlenessLoss in getNextMove.
     */
    public double IDLENESS = 8;

    public double OFFSET_UNIT = 32;
    public double DEFAULT_BRIDGE_CONST = 32;
    /**
     * Reported for off-board or opponent-held neighbours and subtracted to mark own stones; it is
     * larger than INFINITY, so a blocked neighbour ranks above any reached or unreached cell.
     */
    public double NON_EXIST = 30000;
    /**
     * Starting cost of every cell before relaxation, and the starting bound on the best loss in
     * getNextMove.
     */
    public double INFINITY = 20000;
    public double INIT_VC_POTENTIAL = 128;
    public double CONN_REWARD = 400;
    public double INIT_CONN_DIFFICULTY = 128;
    public double GRAVITY_CONST = 190;

    public String MANHATTAN = "manhattan";
    public String EUCLIDEAN = "euclidean";

    /**
     * Uses the default weights; the tables start zeroed and board is a zero-filled array until
     * setBoard replaces it.
     */
    public VCAgent(int boardSize, int givenColor){
        this.boardSize = boardSize;
        this.myRole = givenColor;

        this.connectivityDifficulty = new double[boardSize][boardSize][directions];
        this.virtualConnectionPotential = new double[boardSize][boardSize][directions];
        this.needsUpdate = new boolean[boardSize][boardSize];
        this.board = new int[boardSize][boardSize];
    }

    public VCAgent(int boardSize, int givenColor, Map<String, Integer> parameters){
        this.boardSize = boardSize;
        this.myRole = givenColor;
        // Each of these four keys must be present, since a missing one yields null and unboxing it
        // throws NullPointerException; the other weights keep their defaults.
        this.OFFSET_UNIT = parameters.get("offset_unit");
        this.DEFAULT_BRIDGE_CONST = parameters.get("default_bridge_unit");
        this.INIT_VC_POTENTIAL = parameters.get("init_vc_potential");
        this.INIT_CONN_DIFFICULTY = parameters.get("init_conn_difficulty");

        this.connectivityDifficulty = new double[boardSize][boardSize][directions];
        this.virtualConnectionPotential = new double[boardSize][boardSize][directions];
        this.needsUpdate = new boolean[boardSize][boardSize];
        this.board = new int[boardSize][boardSize];
    }

    public int getPlayerCode()
    {
        return myRole;
    }

    public int Random(int maxNum) {
        // Takes a draw from 0 to 999 and reduces it modulo maxNum, so results run from 0 to maxNum
        // - 1; maxNum must be positive.
        return (int) ((Math.floor(Math.random() * 1000) % maxNum));
    }

    /**
     * Any metric name other than the two handled gives 0. Example: (0,0) to (3,4) is 7 manhattan
     * and 5 euclidean.
     */
    public static double getDistance(int x1, int y1, int x2, int y2, String distanceMetric) {
        double distance=0;
        if (distanceMetric.equals("manhattan")) {
            distance = Math.abs(x1 - x2) + Math.abs(y1 - y2);
        } else if (distanceMetric.equals("euclidean")) {
            distance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        }
        return distance;
    }

    /**
     * Pulls early moves toward the centre: the distance to the centre times gravityForce, divided
     * by turn squared, so the pull fades quickly, and turn 0 gives no loss. Example on an 11
     * board: the centre is (5,5), and cell (0,0) is 10 manhattan away, so with force 190 at turn 2
     * the loss is 10*190/4 = 475.
     */
    public static double gravityLoss(int x, int y, int boardSize, double gravityForce, int turn, String distanceMetric) {
        int centreX = (boardSize-1) / 2;
        int centreY = (boardSize-1) / 2;
        double loss=0;
        if(turn>0) {
            loss = getDistance(x, y, centreX, centreY, distanceMetric) * gravityForce / Math.pow(turn, 2);
        }
        return loss;
    }

    /**
     * Sums each stone's offset from the centre to find which side the stones lean toward, then
     * charges a cell for lying on that same side, so cells away from existing stones score lower;
     * a zero sum counts as the negative side. Example on an 11 board (centre 5) with stones
     * leaning positive on both axes and moveCount 3: cell (8,8) gives 8*(3+3)/4 = 12, and cell
     * (2,2) gives -12.
     */
    public static double idlenessLoss(int x, int y, ArrayList<int[]> locations,
                                      double idlenessFactor, int boardSize, int moveCount) {
        double idlenessX = 0;
        double idlenessY = 0;
        double boardCenter = (boardSize - 1) / 2.0;

        for (int[] loc : locations) {
            idlenessX += (loc[0] - boardCenter);
            idlenessY += (loc[1] - boardCenter);
        }

        double quadrantX = (idlenessX > 0 ? 1 : -1);
        double quadrantY = (idlenessY > 0 ? 1 : -1);

        return idlenessFactor * (quadrantX * (x - boardCenter) + quadrantY * (y - boardCenter))/(moveCount+1);
    }

    /**
     * Sums the potential over all four directions, so links toward either colour's edges add to
     * it.
     */
    public double getPositionVCPotential(int x, int y, int myRole)
    {
        double res = 0;
        for (int direction = 0; direction < directions; direction++)
        {
            res += virtualConnectionPotential[x][y][direction];
        }
        return res;
    }

    public double getPositionConnectionDifficulties(int x, int y)
    {
        double res = 0;
        double connDifficultyX = connectivityDifficulty[x][y][0] + connectivityDifficulty[x][y][1]; // connectivity difficulty towards left and right edges
        double connDifficultyY = connectivityDifficulty[x][y][2] + connectivityDifficulty[x][y][3]; // connectivity difficulty towards top and bottom edges

        // Gives a flat CONN_REWARD discount when either edge pair totals at most INIT_VC_POTENTIAL
        // + INIT_CONN_DIFFICULTY (256 by default), then adds both totals. Example: pair totals 200
        // and 40000 give -400 + 40200 = 39800.
        if (connDifficultyX <= INIT_VC_POTENTIAL+INIT_CONN_DIFFICULTY || connDifficultyY <= INIT_VC_POTENTIAL+INIT_CONN_DIFFICULTY)
        {
            res -= CONN_REWARD;
        }
        res += connDifficultyX + connDifficultyY;
        return res;
    }

    /**
     * Because the test is <=, the last of equally scored cells in row-major order wins. If no
     * empty cell scores at most INFINITY, including when none is empty, {0,0} is returned.
     */
    public int[] getNextMove()
    {
        double minLoss = INFINITY;
        int bestX = 0;
        int bestY = 0;

        for (int x = 0; x < boardSize; x++)
        {
            for (int y = 0; y < boardSize; y++)
            {
                if (board[x][y] == Colour.EMPTY) // if spot is empty
                {

                    // sum all the losses
                    double currLoss = 0;
                    currLoss += gravityLoss(x, y, boardSize, GRAVITY_CONST, moveCount, MANHATTAN);
                    currLoss += idlenessLoss(x, y, Board.getPlayerMovePositions(board, myRole), IDLENESS, boardSize, moveCount);
                    currLoss -= getPositionVCPotential(x, y, myRole);
                    // Difficulty enters at a quarter weight, while potential is subtracted in
                    // full, so a higher potential lowers the loss.
                    currLoss += getPositionConnectionDifficulties(x, y) / 4;

                    // choose min loss
                    if (currLoss <= minLoss)
                    {
                        minLoss = currLoss;
                        bestX = x;
                        bestY = y;
                    }
                }
            }
        }
        return new int[]{bestX, bestY};
    }


    /**
     * Order matters: the reset seeds the edge cells both relaxations start from, and each
     * relaxation writes only its own colour's two directions.
     */
    public void calConnectivityDifficultyMatrix()
    {
        initConnectivityDifficulty();
        updateConnectivityDifficultyMatrix(myRole); //update for myself
        updateConnectivityDifficultyMatrix(-myRole); //update for opponent
    }

    /**
     * Every cell starts unreached with zero potential; then, on each colour's own edges, an empty
     * cell is seeded with INIT_CONN_DIFFICULTY, a stone of that colour with 0, and any other stone
     * stays at INFINITY.
     */
    public void initConnectivityDifficulty()
    {
        int x, y, direction;

        for (x = 0; x < boardSize; x++)
        {
            for (y = 0; y < boardSize; y++)
            {
                for (direction = 0; direction < directions; direction++)
                {
                    // initialise everything to a large value
                    connectivityDifficulty[x][y][direction] = INFINITY;
                    virtualConnectionPotential[x][y][direction] = 0.0;
                }
            }
        }

        // initialize for player 1
        for (x = 0; x < boardSize; x++)
        {
            // left to right
            if (board[x][0] == Colour.EMPTY)
            {
                connectivityDifficulty[x][0][0] = INIT_CONN_DIFFICULTY;
            } else if (board[x][0] == Colour.BLUE)
            {
                connectivityDifficulty[x][0][0] = 0;
            }
            if (board[x][boardSize - 1] == Colour.EMPTY)
            {
                connectivityDifficulty[x][boardSize - 1][1] = INIT_CONN_DIFFICULTY;
            } else if (board[x][boardSize - 1] == Colour.BLUE)
            {
                connectivityDifficulty[x][boardSize - 1][1] = 0;
            }
        }

        // initialize for player -1
        for (y = 0; y < boardSize; y++)
        {
            // up to bottom
            if (board[0][y] == Colour.EMPTY)
            {
                connectivityDifficulty[0][y][2] = INIT_CONN_DIFFICULTY;
            } else if (board[0][y] == Colour.RED)
            {
                connectivityDifficulty[0][y][2] = 0;
            }
            if (board[boardSize - 1][y] == Colour.EMPTY)
            {
                connectivityDifficulty[boardSize - 1][y][3] = INIT_CONN_DIFFICULTY;
            } else if (board[boardSize - 1][y] == Colour.RED)
            {
                connectivityDifficulty[boardSize - 1][y][3] = 0;
            }
        }
    }

    public void updateConnectivityDifficultyMatrix(int playerRole)
    {
        int iterationOffsetLeft = 0; // look at left edge distances
        int iterationOffsetRight = 1; // look at right edge distances
        if (playerRole == Colour.RED) // if looking through opponent's perspective, then switch to upper and lower edges
        {
            iterationOffsetLeft = 2; // look at top edge distances
            iterationOffsetRight = 3; // look at bottom edge distances
        }

        for (int direction = iterationOffsetLeft; direction <= iterationOffsetRight; direction++) // loop through this player's two "directions", i.e. the two edges of distance
        {
            int x;
            int y;
            // initialise update matrix
            for (x = 0; x < boardSize; x++)
            {
                for (y = 0; y < boardSize; y++)
                {
                    // Every cell starts flagged, so the first round visits all of them.
                    needsUpdate[x][y] = true;
                }
            }
            int numIterations = 0; // count the rounds against the limit
            while (true) // while there are updates to be made, or we haven't reached our limit
            {
                numIterations++;
                // A round is one forward and one backward sweep; a flagged neighbour later in
                // sweep order is handled in the same sweep, so running both orders lets a lowered
                // cost spread either way within one round.
                int numConnectivityDifficultyUpdated = 0; // keeps track of how many updates were made

                // same idea as Djikstra or Breadth First Search, with limit of 12 iterations
                for (x = 0; x < boardSize; x++)
                {
                    for (y = 0; y < boardSize; y++)
                    {
                        if (needsUpdate[x][y]) // if needs to update matrix
                        {
                            numConnectivityDifficultyUpdated += setConnectivityDifficultyEntry(x, y, direction, playerRole); // number of updates incremented if something was updated
                        }
                    }
                }

                // same pass in reverse order
                for (x = boardSize - 1; x >= 0; x--)
                {
                    for (y = boardSize - 1; y >= 0; y--)
                    {
                        if (needsUpdate[x][y]) // if needs to update matrix
                        {
                            numConnectivityDifficultyUpdated += setConnectivityDifficultyEntry(x, y, direction, playerRole); // number of updates incremented if something was updated
                        }
                    }
                }

                // stop if reached iteration limit or nothing got updated
                if (numConnectivityDifficultyUpdated <= 0 || numIterations >= 12)
                {
                    // The 12-round cap bounds the work even while costs keep falling, so the table
                    // may end up not fully relaxed.
                    break;
                }
            }
        }
    }

    /**
     * Recomputes one cell's cost toward one edge from its six neighbours and rebuilds its
     * potential. It returns 1 when the stored cost fell, after flagging neighbours, and 0
     * otherwise; opponent stones keep their cost and get zero potential.
     */
    public int setConnectivityDifficultyEntry(int x, int y, int direction, int playerRole)
    {
        needsUpdate[x][y] = false;
        virtualConnectionPotential[x][y][direction] = 0.0;

        if (board[x][y] == -playerRole) // if space is occupied by the opponent of the player we are calculating for
        {
            return 0;
        }

        // else
        double updatedConnectivityDifficulty = 0.0;
        double rewardVC = 0.0;
        double[] neighborsConnectivityDifficulty = new double[6];
        int[] neighborConnectivity = new int[6];
        // Bridge bonus size: 2 * DEFAULT_BRIDGE_CONST (64 by default) when scoring this agent's
        // colour, a fixed 50 for the other.
        double vcFactor = 2 * DEFAULT_BRIDGE_CONST;
        if (playerRole != myRole)
        {
            vcFactor = 50.0;
        }

        //get neighbors from the current position: connectivity difficulties
        ArrayList<int[]> neighbors = Board.getSurroundingIndices(board, new int[]{x, y});
        for (int i = 0; i < 6; i++)
        {
            neighborsConnectivityDifficulty[i] = getConnectivityDifficultyEntry(neighbors.get(i)[0], neighbors.get(i)[1], direction, playerRole);
        }

        // diamond shape for calculating reward of connecting pieces with 1 "between" itself and neighbour
        for (int i = 0; i < 6; i++)
        {
            // When both cells flanking neighbour i+1 are blocked, an own stone at i+1 earns
            // OFFSET_UNIT, while any other cell there is made INIT_VC_POTENTIAL costlier for the
            // minimum below.
            if (neighborsConnectivityDifficulty[i] >= NON_EXIST && neighborsConnectivityDifficulty[(i + 2) % 6] >= NON_EXIST)
            {
                //find whether there is an opponent place to be blocked
                if (neighborsConnectivityDifficulty[(i + 1) % 6] < 0)
                {
                    rewardVC += OFFSET_UNIT;
                } else
                {
                    neighborsConnectivityDifficulty[(i + 1) % 6] += INIT_VC_POTENTIAL;
                }
            }
        }

        // reward when two opposite neighbours are both blocked
        for (int i = 0; i < 6; i++)
        {
            // Each blocked opposite pair is seen twice, at i and at i+3, so it adds 2 *
            // OFFSET_UNIT, 64 by default.
            if (neighborsConnectivityDifficulty[i] >= NON_EXIST && neighborsConnectivityDifficulty[(i + 3) % 6] >= NON_EXIST)
            {
                rewardVC += OFFSET_UNIT;
            }
        }

        // Own-stone neighbours are turned back into their stored cost and weighted 10, all others
        // weighted 1; the minimum starts at NON_EXIST and uses strict <, so blocked neighbours
        // never lower it.
        updatedConnectivityDifficulty = NON_EXIST;
        for (int i = 0; i < 6; i++)
        {
            if (neighborsConnectivityDifficulty[i] < 0)
            {
                neighborsConnectivityDifficulty[i] += NON_EXIST;
                neighborConnectivity[i] = 10;
            } else
            {
                neighborConnectivity[i] = 1;
            }

            if (neighborsConnectivityDifficulty[i] < updatedConnectivityDifficulty)
            {
                updatedConnectivityDifficulty = neighborsConnectivityDifficulty[i];
            }
        }

        double minNeighborConnectivitySum = 0.0;// sum of the weights of all neighbours sharing the smallest value
        for (int i = 0; i < 6; i++)
        {
            if (neighborsConnectivityDifficulty[i] == updatedConnectivityDifficulty)
            {
                minNeighborConnectivitySum += neighborConnectivity[i];
            }
        }
        // The weight sum shows how the minimum was reached: 10 or more means an own stone is among
        // the cheapest, 2 to 9 means several non-stone cells tie, and below 2 means a single one
        // gives it.
        virtualConnectionPotential[x][y][direction] = (minNeighborConnectivitySum / 5.0);
        if (minNeighborConnectivitySum < 10.0 && minNeighborConnectivitySum >= 2.0)
        {
            // Several tied routes: with two tied at 128 and default weights, the potential becomes
            // 64 + 2 = 66 and the cost drops by 32 to 96.
            virtualConnectionPotential[x][y][direction] = vcFactor + minNeighborConnectivitySum;
            updatedConnectivityDifficulty -= OFFSET_UNIT;
        }

        if (minNeighborConnectivitySum < 2.0)
        {
            // With one cheapest cell, look for the next-higher distinct value; INFINITY remains if
            // there is none.
            double secondBestConnectivityDifficulty = INFINITY;
            for (int i = 0; i < 6; i++)
            {
                if (neighborsConnectivityDifficulty[i] > updatedConnectivityDifficulty && secondBestConnectivityDifficulty > neighborsConnectivityDifficulty[i])
                {
                    secondBestConnectivityDifficulty = neighborsConnectivityDifficulty[i];
                }
            }

            // A second route within 128 earns a bonus that shrinks with the gap and lowers the
            // cost by vcFactor before averaging. Example with defaults: best 128 and second 192
            // give potential 64 - 16 = 48, then (64 + 192) / 2 = 128. With no second route, best
            // 128 averages to (128 + 20000) / 2 = 10064.
            if (secondBestConnectivityDifficulty <= updatedConnectivityDifficulty + 128.0)
            {
                virtualConnectionPotential[x][y][direction] = vcFactor - (secondBestConnectivityDifficulty - updatedConnectivityDifficulty) / 4.0;
                updatedConnectivityDifficulty -= vcFactor;
            }
            updatedConnectivityDifficulty = (updatedConnectivityDifficulty + secondBestConnectivityDifficulty) / 2.0;
        }

        // add the reward for next move
        if (x > 0 && x < boardSize - 1 && y > 0 && y < boardSize - 1)
        {
            // Only interior cells get the blocking rewards; border cells get a 2-point deduction
            // instead.
            virtualConnectionPotential[x][y][direction] += rewardVC;
        } else
        {
            virtualConnectionPotential[x][y][direction] -= 2.0;
        }

        // halve the potential if the move is at a corner
        if ((x == 0 || x == boardSize - 1) && (y == 0 || y == boardSize - 1))
        {
            virtualConnectionPotential[x][y][direction] /= 2.0;
        }

        if (virtualConnectionPotential[x][y][direction] > 68.0)
        {
            virtualConnectionPotential[x][y][direction] = 68.0;
        }

        // Stones of this colour keep the computed cost, while an empty cell is charged
        // INIT_VC_POTENTIAL on top. Stored costs are only replaced by lower ones, so each round
        // either lowers something or ends the loop.
        if (board[x][y] == playerRole) // if spot is occupied by the player
        {
            if (updatedConnectivityDifficulty < connectivityDifficulty[x][y][direction])
            {
                connectivityDifficulty[x][y][direction] = updatedConnectivityDifficulty;
                setUpdateMatrix(x, y);
                return 1;
            } else
            {
                return 0;
            }
        } else  // if spot is empty
        {
            if (updatedConnectivityDifficulty + INIT_VC_POTENTIAL < connectivityDifficulty[x][y][direction])
            {
                connectivityDifficulty[x][y][direction] = updatedConnectivityDifficulty + INIT_VC_POTENTIAL;
                setUpdateMatrix(x, y);
                return 1;
            } else
            {
                return 0;
            }
        }
    }


    /**
     * Flags the cell's neighbours for recomputation; any neighbour index outside the board is
     * skipped.
     */
    public void setUpdateMatrix(int x, int y)
    {
        // get all neighbours (indices) from the original position
        ArrayList<int[]> allNeighbors = Board.getSurroundingIndices(board, new int[]{x, y});

        // loop through and set the needsUpdate flag
        for (int[] neighbor : allNeighbors)
        {
            int neighborX = neighbor[0];
            int neighborY = neighbor[1];

            // skip neighbours outside the board
            if (neighborX < 0 || neighborY < 0 || neighborX >= boardSize || neighborY >= boardSize)
                continue;

            // set update matrix
            needsUpdate[neighborX][neighborY] = true;
        }
    }

    /**
     * Encodes a neighbour for setConnectivityDifficultyEntry: NON_EXIST when off-board or
     * opponent-held, the stored cost when empty, and the stored cost minus NON_EXIST for a stone
     * of currentColor. That last value is negative because stored costs start at INFINITY and only
     * fall.
     */
    public double getConnectivityDifficultyEntry(int x, int y, int direction, int currentColor)
    {
        if (x < 0 || y < 0 || x >= boardSize || y >= boardSize)
            return NON_EXIST;
        if (board[x][y] == -currentColor) // if negative of currentColor that we're looking for
        {
            return NON_EXIST; // return default non exist value, occupied by opponent
        }
        if (board[x][y] == Colour.EMPTY) // if current spot is free
        {
            return connectivityDifficulty[x][y][direction]; // return the value in the connectivity difficulty matrix calculated so far
        }
        // else position exists, and it is occupied by the player
        return connectivityDifficulty[x][y][direction] - NON_EXIST; // own stones are marked by a negative offset
    }


    /**
     * On 11 boards, tries four fixed cells in shuffled order and plays the first empty one; (1,0)
     * and (9,10), and (1,1) and (9,9), mirror each other through the centre. Other sizes, or all
     * four cells taken, fall back to makeFirstMove.
     */
    public int[] makeFirstMovePrecomputed() // precomputed first moves for board size of 11
    {
        if (boardSize != 11)
        {
            return makeFirstMove();
        }
        ArrayList<int[]> precomputedOpeningMovesList = new ArrayList<>();
        precomputedOpeningMovesList.add(new int[]{1,0});
        precomputedOpeningMovesList.add(new int[]{1,1});
        precomputedOpeningMovesList.add(new int[]{9,9});
        precomputedOpeningMovesList.add(new int[]{9,10});
        Collections.shuffle(precomputedOpeningMovesList);
        for (int[] openingMove: precomputedOpeningMovesList) {
            int x = openingMove[0];
            int y = openingMove[1];
            if (board[x][y] == Colour.EMPTY) {
                return MakeMove(x, y);
            }
        }
        return makeFirstMove();
    }

    /**
     * Draws x from 0 to 3 and y from 0 to 3 - x, giving the ten cells with x + y <= 3 near (0,0),
     * then mirrors the cell to the opposite corner half the time; it repeats until the drawn cell
     * is empty.
     */
    public int[] makeFirstMove() // randomly selects moves
    {
        int x, y;
        double probability;
        int edge = 4;
        do
        {
            x = Random(edge);
            y = Random(edge - x);
            probability = Math.random();
            if (probability < 0.5)
            {
                x = boardSize - 1 - x;
                y = boardSize - 1 - y;
            }
        }
        while (board[x][y] != Colour.EMPTY);
        return MakeMove(x, y);
    }

    /**
     * On 11 boards, answers true if any opponent stone sits where the table value is at least 0.5,
     * else false; other sizes use Swap. The board parameter is read, not the field.
     */
    public boolean SwapCustom(int[][] board)
    {
        if (boardSize != 11)
        {
            return Swap(board);
        }
        double[][] probabilityBoard = {
                {0.312, 0.356, 0.318, 0.301, 0.325, 0.294, 0.297, 0.285, 0.299, 0.324, 0.573},
                {0.449, 0.460, 0.462, 0.445, 0.414, 0.411, 0.399, 0.423, 0.464, 0.708, 0.595},
                {0.446, 0.669, 0.656, 0.624, 0.614, 0.585, 0.569, 0.611, 0.739, 0.558, 0.404},
                {0.583, 0.495, 0.739, 0.673, 0.653, 0.731, 0.627, 0.749, 0.627, 0.709, 0.613},
                {0.594, 0.700, 0.609, 0.726, 0.678, 0.681, 0.748, 0.592, 0.748, 0.701, 0.549},
                {0.574, 0.716, 0.707, 0.723, 0.723, 0.709, 0.732, 0.672, 0.706, 0.706, 0.564},
                {0.603, 0.679, 0.730, 0.613, 0.776, 0.693, 0.705, 0.730, 0.636, 0.674, 0.597},
                {0.607, 0.701, 0.672, 0.734, 0.638, 0.668, 0.665, 0.686, 0.726, 0.529, 0.547},
                {0.451, 0.578, 0.729, 0.627, 0.565, 0.575, 0.604, 0.572, 0.630, 0.622, 0.431},
                {0.611, 0.701, 0.451, 0.428, 0.414, 0.396, 0.405, 0.411, 0.443, 0.449, 0.431},
                {0.607, 0.329, 0.315, 0.287, 0.306, 0.266, 0.260, 0.257, 0.251, 0.273, 0.301}
        };// win rate of the first move at each cell

        for (int x = 0; x < boardSize; x++)
        {
            for (int y = 0; y < boardSize; y++)
            {
                if (board[x][y] == -myRole && probabilityBoard[x][y] >= 0.5)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first opponent stone in row-major order decides. Near either end corner (x + y
     * below 2 or above 2 * (boardSize - 2)) it declines, on those boundary diagonals it flips a
     * coin, and elsewhere it swaps; with no opponent stone the answer is false. Example on 11:
     * (10,9) sums 19 > 18, so false; (9,9) sums 18, so 50%.
     */
    public boolean Swap(int[][] board)
    {
        int corner = 2;
        for (int x = 0; x < boardSize; x++)
        {
            for (int y = 0; y < boardSize; y++)
            {
                if (board[x][y] == -myRole)
                {
                    if (x + y < corner || x + y > 2 * (boardSize - corner))
                    {
                        return false;
                    } else if (x + y == corner || x + y == 2 * (boardSize - corner))
                    {
                        double probability = Math.random();
                        return !(probability < 0.5);
                    } else
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The tables must be rebuilt from the current board before scoring, since getNextMove reads
     * them; setBoard should be called first.
     */
    public int[] MoveWrapper()
    {
        calConnectivityDifficultyMatrix();
        int[] res = getNextMove();
        return MakeMove(res[0], res[1]);
    }

    public int[] MakeMove(int xMove, int yMove)
    {
        return new int[]{xMove, yMove};
    }

    /**
     * Keeps a reference to the given array, so later changes the caller makes to it are seen on
     * the next MoveWrapper call.
     */
    public void setBoard(int[][] newBoard) {
        this.board = newBoard;
    }
}
