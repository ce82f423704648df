/*
 * Sweeps a grid of cutoffs drawn from sorted values and, for each cutoff, tallies how two-category
 * labels split between predicted values above it and at or below it, storing per-cutoff rates in
 * parallel arrays. generate must run before the getters and getmaxdiff, which only read those
 * arrays.
 */
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

public class getsensspec {
 double[] Sensitivity;
 double[] Specificity_minus;
 double[] cumulative_population;
 double[] odds;
 double[] Difference;
 int[] Cases;
 
 /**
  * Tar holds two category labels, depsa the observed label of each row parallel to
  * predictedvalues, and sortedValues the candidate cutoffs.
  */
 public void generate(double[] sortedValues,String[] Tar,String[] depsa,double[] predictedvalues){
     // Under 100 values every value is a cutoff; otherwise the step is n/100 and the slot count
     // 100 plus the remainder. Example: 250 values give step 2 and 150 slots, of which the loop
     // fills 125, leaving the rest at 0.
     int cases=1;
     int sorted_cases=sortedValues.length;
     if (sortedValues.length>=100){
         cases=sortedValues.length/100;  
         sorted_cases=100+(sortedValues.length-(100*cases));
     }
     
     int k=0;
     double firstcategorycount=0;
     double firstcnotfirstcategorycount=0;
     double secondcategorycount=0;
     double secondnotfirstcategorycount=0;
     Sensitivity=new double[sorted_cases];
     Specificity_minus=new double[sorted_cases];
     cumulative_population=new double[sorted_cases];
     odds=new double[sorted_cases];
     Cases=new int[sorted_cases];
     Difference=new double[sorted_cases];
     int total=predictedvalues.length;
     for (int j=0;j < sortedValues.length;j+=cases){ 
         if(k>=sorted_cases)return;
         firstcategorycount=0;
         firstcnotfirstcategorycount=0;
         secondcategorycount=0;
         secondnotfirstcategorycount=0;
         for(int i=0;i<predictedvalues.length;i++){
             if (predictedvalues[i]>sortedValues[j]){
                 if(Tar[0].equals(depsa[i])){
                     firstcategorycount++;
                 }
                 else{
                    firstcnotfirstcategorycount++;
                 }
                 
             }
             else{
                if(Tar[1].equals(depsa[i])){
                     secondcategorycount++;
                 }
                 else{
                    secondnotfirstcategorycount++;
                 }
                 
             }
         }
         Sensitivity[k]=firstcategorycount/(firstcategorycount+secondnotfirstcategorycount);
         Specificity_minus[k]=1-(secondcategorycount/(secondcategorycount+firstcnotfirstcategorycount));
         cumulative_population[k]=((secondcategorycount+secondnotfirstcategorycount)/total)*100;
         // Adding 0.001 keeps this ratio finite when the count is zero; the other ratios give NaN
         // on a zero denominator instead of throwing.
         odds[k]=firstcategorycount/(firstcnotfirstcategorycount+0.001);
         Difference[k]=Math.abs(Sensitivity[k]-Specificity_minus[k]);
         // Records the sortedValues index for this slot so getmaxdiff can recover the cutoff
         // value.
         Cases[k]=j;
         k++;
     }
     System.out.println("Done");
 }
  
 public int[] Cases(){
     return Cases;
 }
 
 public double[] getsensitivity(){
     return Sensitivity;
 }
 
 public double[] getspecificityminus(){
     return Specificity_minus;
 }
 
  public double[] getcumpop(){
     return cumulative_population;
 }
  
   public double[] getodds(){
     return odds;
 }
   
     public double[] getdifference(){
     return Difference;
 }
  
   /**
    * Returns the largest Difference, the last slot index holding it, and the cutoff at that slot;
    * the Cases argument, not the field, maps slot to sortedValues index.
    */
   public double[] getmaxdiff(double[] sortedValues,int[] Cases){
       DescriptiveStatistics differencestats = new DescriptiveStatistics();
        int cases=0;
        for (int k = 0; k < Difference.length; k++) {
            differencestats.addValue(Difference[k]);
        }
        double maxs = differencestats.getMax();
        for (int k = 0; k < Difference.length; k++) {
                    if (Difference[k] == maxs ) { 
                            cases=k;
                    }
                }
        double[] max_case_value ={0,0,0};
        max_case_value[0]=maxs;
        max_case_value[1]=cases;
        max_case_value[2]=sortedValues[Cases[cases]];
        return max_case_value;
   }
}
