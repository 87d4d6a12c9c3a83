/*
 * Checks the analysis on four rows whose third column is linear in the first: variance shares,
 * projections of the training rows, projection of a new point, and a constant column.
 */
package pca;

import static org.junit.Assert.*;

import org.junit.Test;

public class PrincipalComponentAnalysisTest
{
  // column 2 = 2 * column 0 + 5, column 1 uncorrelated with both
  private static final double[][] ROWS = {{1, 1, 7}, {-1, 1, 3}, {1, -1, 7}, {-1, -1, 3}};

  /**
   * Runs the eigen-analysis after construction so the getters read computed results.
   */
  private static PrincipalComponentAnalysis analysed(double[][] rows)
  {
    PrincipalComponentAnalysis pca = new PrincipalComponentAnalysis(rows);
    pca.performEigenAnalysis();
    return pca;
  }

  @Test
  public void eigenValueFractionsAreDescendingShares()
  {
    // Columns 0 and 2 share one direction and column 1 is another, giving shares 2/3 and 1/3.
    assertArrayEquals(new double[] {2.0/3, 1.0/3, 0}, analysed(ROWS).getEigenValues(), 1e-9);
  }

  @Test
  public void trainingRowsProjectOntoTheComponents()
  {
    for(double[] row : analysed(ROWS).getTransformationPCA())
    {
      // Component signs are arbitrary, hence absolute values; scaled entries of ±0.5 in columns 0
      // and 2 combine to sqrt(0.5).
      assertEquals(Math.sqrt(0.5), Math.abs(row[0]), 1e-9);
      assertEquals(0.5, Math.abs(row[1]), 1e-9);
      assertEquals(0.0, row[2], 1e-9);
    }
  }

  @Test
  public void newPointIsScaledLikeTheTrainingRows()
  {
    PrincipalComponentAnalysis pca = analysed(ROWS);
    assertArrayEquals(pca.getTransformationPCA()[2], pca.eigenTransformation(ROWS[2]), 1e-9);
    // (3-0)/2 = 1.5 and (11-5)/(2*2) = 1.5, so the first component is 3/sqrt(2).
    assertEquals(3/Math.sqrt(2), Math.abs(pca.eigenTransformation(new double[] {3, 1, 11})[0]), 1e-9);
  }

  // without the rule the column is NaN and the eigen-analysis never returns
  @Test(timeout = 10000)
  public void constantColumnIsScaledByOne()
  {
    PrincipalComponentAnalysis pca = analysed(new double[][] {{1, 1, 5}, {-1, 1, 5}, {1, -1, 5}, {-1, -1, 5}});
    // The two ±1 columns split the variance evenly.
    assertArrayEquals(new double[] {0.5, 0.5, 0}, pca.getEigenValues(), 1e-9);
    for(double[] row : pca.getTransformationPCA())
    {
      for(double v : row)
      {
        assertFalse(Double.isNaN(v));
      }
    }
    // deviation 1 stands in for 0: (7 - 5)/(sqrt(4)*1) = 1 along the constant column
    double[] projected = pca.eigenTransformation(new double[] {0, 0, 7});
    assertEquals(1.0, Math.abs(projected[2]), 1e-9);
  }
}
