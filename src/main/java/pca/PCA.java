/*
 * Builds ten random three-column rows whose third column is about three times the first plus
 * three, with a little noise, and runs principal component analysis on them. It prints the
 * projected rows and the eigenvalue shares, then projects one new row made the same way. The new
 * row is scaled with the means, deviations and eigenvectors fitted on the ten rows.
 */
package pca;

import java.util.Arrays;
import java.util.Random;

/**
 * Esta clase extrae los métodos del PCA, va generar los vectores, probar el metodo de transformacion y comparar
 */
public class PCA {
    public static void main(String[] args){
        double [][] v = new double[10][3];
        Random ran=new Random();
        for(int r=0;r<v.length;r++){
            // The bound stops one short, so only columns 0 and 1 are drawn here; column 2 is set
            // from column 0 below.
            for(int c=0;(c<v[r].length-1);c++){
                v[r][c]=ran.nextGaussian();
            }

            // Column 2 is tied almost linearly to column 0, so the third component should carry
            // very little of the variance.
            v[r][2]=3*v[r][0]+3+0.1*ran.nextGaussian();
            System.out.println(Arrays.toString(v[r]));
        }

        PrincipalComponentAnalysis pca1 = new PrincipalComponentAnalysis(v);
        // Must run before the getters and eigenTransformation, which read the fields this call
        // fills.
        pca1.performEigenAnalysis();

        double [][] transf = pca1.getTransformationPCA();

        System.out.println("*********************************");
        for(int e=0;e<transf.length;e++){
            System.out.println(Arrays.toString(transf[e]));
        }
        System.out.println("*********************************");
        System.out.println(Arrays.toString(pca1.getEigenValues()));
        System.out.println("*********************************");

        double [] trial = new double[3];
        for(int c=0;(c<trial.length-1);c++){
            trial[c]=ran.nextGaussian();
        }
        trial[2]=3*trial[0]+3+0.1*ran.nextGaussian();
        double [] transfTrial = pca1.eigenTransformation(trial);

        System.out.println(Arrays.toString(trial));
        System.out.println(Arrays.toString(transfTrial));
    }
}
