/*
 * Standardizes the input columns in the constructor, so X'X becomes the correlation matrix of the
 * data. performEigenAnalysis decomposes that matrix with Jama and puts the eigenvalues, as
 * fractions of their total, and the eigenvectors in descending order. It then projects every
 * training row onto those eigenvectors. eigenTransformation reuses the stored column means,
 * deviations and eigenvectors to project a new row. It therefore needs performEigenAnalysis to
 * have run first.
 */
package pca;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

public class PrincipalComponentAnalysis
{
  private double Evals[];

  public PrincipalComponentAnalysis(double[][] matrix)
  {
    // Reading matrix[0] means an input with no rows throws here.
    double [][] stDat = Standardize(matrix.length,matrix[0].length,matrix);


    X = new Matrix(stDat);
    Xprime  = X.transpose();
  }

  private Matrix X = null;
  private Matrix Xprime = null;
  private Matrix Evecs = null;
  private double [][] matrixOfRows = null;
  private double [] colmeans;
  private double [] colstdevs;

  public void performEigenAnalysis()
  {
    // Each standardized column has mean zero and, unless its deviation was replaced, a sum of
    // squares of one, so the diagonal is all ones and the eigenvalues total the column count.
    Matrix SSCP = Xprime.times(X);

    EigenvalueDecomposition evaldec = SSCP.eig();
    Matrix evecs = evaldec.getV();

    double[] evals = evaldec.getRealEigenvalues();

    double tot = 0.0;
    for(int j = 0; j < evals.length; j++)
    {
      tot += evals[j];
    }

    // eigenvalues come in ascending order; store them descending as fractions of the total
    Evals = new double[evals.length];
    for(int j = 0; j < evals.length; j++)
    {
      // Example: ascending values [0.01, 0.99, 2.0] with total 3 are stored as [0.667, 0.33,
      // 0.0033].
      Evals[j] = evals[evals.length - j - 1]/tot;
    }

    double [][] tempold = evecs.getArray();

    // reverse the eigenvector columns to match the eigenvalue order
    double [][] tempnew = new double[tempold.length][tempold.length];
    for(int j1 = 0; j1 < tempold.length; j1++)
    {
      for(int j2 = 0; j2 < tempold.length; j2++)
      {
        // New column j2 is old column n-1-j2, keeping each eigenvector next to its eigenvalue.
        tempnew[j1][j2] = tempold[j1][tempold.length - j2 - 1];
      }
    }

    Evecs = new Matrix(tempnew);

    Matrix rowProjections = X.times(Evecs);

    matrixOfRows = rowProjections.getArray();
  }


  public double[][] getTransformationPCA(){
    return matrixOfRows;
  }

  public double[] getEigenValues(){
    return Evals;
  }

  public double[] eigenTransformation(double[] queryArray){

    double [][] array = new double[1][queryArray.length];

    for(int e=0;e<queryArray.length;e++){
      // The query must have as many entries as there were training columns, and it is scaled with
      // the training row count.
      array[0][e]=(queryArray[e]-colmeans[e])/(Math.sqrt(X.getRowDimension())*colstdevs[e]);
    }

    Matrix Xtest = new Matrix(array);
    Matrix rowProjection = Xtest.times(Evecs);

    return rowProjection.getArray()[0];
  }

  private double [][] Standardize(int nrow, int ncol, double [][] A)
  {
    colmeans = new double[ncol];
    colstdevs = new double[ncol];

    double [][] Adat = new double[nrow][ncol];

    double [] tempcol = new double[nrow];
    for(int j = 0; j < ncol; j++)
    {
      double tot = 0.0;
      for(int i = 0; i < nrow; i++)
      {
        tempcol[i] = A[i][j];
        tot += tempcol[i];
      }
      colmeans[j] = tot/nrow;
      for(int i = 0; i < nrow; i++)
      {
        // The sum starts at zero because a new double array is zero-filled.
        colstdevs[j] += Math.pow((tempcol[i] - colmeans[j]),2.0);
      }

      // Dividing by nrow gives the population deviation, not the sample deviation.
      colstdevs[j] = Math.sqrt(colstdevs[j]/nrow);

      // avoid dividing by a near-zero deviation
      if(colstdevs[j] < .0001)
      {
        colstdevs[j] = 1.0;
      }
    }

    for(int j = 0; j < ncol; j++)
    {
      for(int i = 0; i < nrow; i++)
      {
        // Example: with nrow 10 and deviation 2, a value 2 above the mean becomes 2/(3.162*2) ≈
        // 0.316.
        Adat[i][j] = (A[i][j] - colmeans[j])/(Math.sqrt(nrow)*colstdevs[j]);
      }
    }

    return Adat;
  }
}
