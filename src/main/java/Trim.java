/**
 * Normalises spacing: runs of spaces shrink to one and leading and trailing spaces are removed.
 * The result is kept both as is (cleanedMORE) and with each space turned into an underscore
 * (cleaned). trimit must run before either getter, or they return null.
 */
public class Trim {
   public String cleaned;
    public String cleanedMORE;

    public void trimit(String cleanit){


         String start =" ";
         String end = " ";
         // One replaceAll pass turns three spaces into two, so the loop repeats until no pair is
         // left.
         while(cleanit.indexOf("  ") != -1){
            cleanit = cleanit.replaceAll("  "," ");
        }


        try{
            while(start.equals(" ") ){
                if(cleanit.substring(0,1).equals(" "))
                  cleanit = cleanit.substring(1,cleanit.length());
                else
                  start = "passed";
            }

              while(end.equals(" ")){
                if(cleanit.substring(cleanit.length()-1,cleanit.length()).equals(" "))
              cleanit = cleanit.substring(0,cleanit.length()-1);
                else
                  end = "passed";

            }
        }catch(Exception e){}
        cleaned = cleanit.replaceAll(" ","_");
          cleanedMORE = cleanit;
    }

    public String TrimmedString(){
      return cleaned;
    }

    public String TrimmedStringclean(){
      return cleanedMORE;
    }

}
