/*
 * Runs the program's entry point with standard output redirected into a buffer, then checks the
 * printed layout: 26 lines, star separators at three fixed positions, and between two of them a
 * bracketed list of three variance fractions.
 */
package pca;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.Test;

public class PCATest {
    @Test
    public void mainPrintsRowsProjectionsFractionsAndTrial(){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out));
        try{
            PCA.main(new String[0]);
        }finally{
            // Restoring the stream in finally keeps later tests printing normally even when main
            // throws.
            System.setOut(old);
        }
        String [] lines = out.toString().trim().split("\\R");
        String stars = "*********************************";
        assertEquals(26, lines.length);
        assertEquals(stars, lines[10]);
        assertEquals(stars, lines[21]);
        assertEquals(stars, lines[23]);
        // Strips the brackets and splits on comma-space, so a line like [0.9, 0.08, 0.02] becomes
        // three doubles.
        double [] fractions = Arrays.stream(lines[22].replaceAll("[\\[\\]]", "").split(", "))
            .mapToDouble(Double::parseDouble).toArray();
        assertEquals(3, fractions.length);
        assertTrue(fractions[0] >= fractions[1] && fractions[1] >= fractions[2]);
        assertEquals(1.0, fractions[0]+fractions[1]+fractions[2], 1e-9);
        // The sample data evidently has one nearly redundant direction, so the last share is
        // small.
        assertTrue(fractions[2] < 0.05);
    }
}
