/**
 * Spreadsheet-style helpers over the toString form of their arguments: tests return 1 or 0 rather
 * than booleans, and substring helpers clamp positions into range rather than throwing. endS and
 * startS build on righT and lefT, and replacelasT reverses its strings so it can reuse
 * replaceFirst.
 */
public class logic {
        /**
         * Any text Double.parseDouble accepts counts, including NaN, Infinity and surrounding
         * spaces; a null argument throws inside the try and yields 0.
         */
        public double isnumeriC(Object text){
            double outcome=0;
            try
		{
			Double.parseDouble(text.toString());
                        outcome=1;
		}
		catch( Exception e ) 
		{
			outcome=0;
                }
            return outcome;
        }
        
         /**
          * Compares string forms, so the Integer 1 and the String 1 are equal.
          */
         public double EqualS(Object text1,Object text2){
            double outcome=0;
            String one=text1.toString();
            String two=text2.toString();
            if (one.equals(two)){
                outcome=1;
            }
            return outcome;
        }
         
         public double NotEquAlS(Object text1,Object text2){
            double outcome=1;
            String one=text1.toString();
            String two=text2.toString();
            if (one.equals(two)){
                outcome=0;
            }
            return outcome;
        }
         
        /**
         * Clamps x into the range min to max; x equal to min returns min.
         */
        public double withiN(double x,double min,double max){
            if(x<=min){
                x=min;
            }
            else if(x>max){
                x=max;
            }
            return x;
        }
        
        /**
         * Returns the first digits characters, with digits clamped to 0 through length. Example:
         * abc with 5 gives abc, with -2 an empty string.
         */
        public String lefT(Object text,int digits){
            String form=text.toString();
            String lefttext="";
            int length=form.length();
            if(digits<=0){
                digits=0;
            }
            else if(digits>length){
                digits= length;
            }
            lefttext=  form.substring(0, digits);
            return lefttext;
        }
        
        
        public int leN(Object text){
            String form=text.toString();
            int length=form.length();
            return length;
        }
        
        /**
         * Returns 1 when the text ends with endswith; a suffix longer than the text is compared
         * with the whole text and so fails unless they are equal.
         */
        public int endS(Object text,Object endswith){
            int endpoint=0;
            String end=endswith.toString();
            int lengthend=end.length();
            String right=righT(text,lengthend);
            if(right.equals(end)){
                endpoint=1;
            }
            return endpoint;
        }
        
         /**
          * Mirror of endS using lefT on the start of the text.
          */
         public int startS(Object text,Object startswith){
            int startpoint=0;
            String start=startswith.toString();
            int lengthend=start.length();
            String left=lefT(text,lengthend);
            if(left.equals(start)){
                startpoint=1;
            }
            return startpoint;
        }
        
         public int minusplus(String text){
             int start=0;
             String type="plus";
             if(text.indexOf("-") != -1)
                   {
                       type="minus";
                   }
             String tofind=text.replaceAll("[^0-9]", "");
             
             try{
                 if(type.equals("minus")){
                    start=Integer.parseInt(tofind);
                 }
                 else{
                    start=-Integer.parseInt(tofind);
                 }
                 
             }
             catch( Exception e ) 
		{
                    
                    }
        
            return start;
        }
        
        
         /**
          * Returns the zero-based position of the first occurrence of text in bigtext, or -1 when
          * absent; the text searched for comes first.
          */
         public int finD(Object text,Object bigtext){
            int start=0;
            String tofind=text.toString();
            String big=bigtext.toString();
            start=big.indexOf(tofind);
            return start;
        }
        
        
        /**
         * Returns the last digits characters; too large a count gives the whole string and 0 or
         * less an empty one. Example: hello with 3 starts at 2 and gives llo.
         */
        public String righT(Object text,int digits){
            String form=text.toString();
            int length=form.length();
            int from=length-digits;
            if(from<=0){
                from=0;
            }
            else if(from>=length){
                from=length;
            }
            String sub=  form.substring(from, length);
            return sub;
        }
        
        /**
         * Returns a Double when the string form parses, otherwise an empty String, so callers must
         * check the type.
         */
        public Object toreaL(Object numer){
            String num=numer.toString();
            Object outcome="";
            if (isnumeriC(num)==1) {
                outcome=Double.parseDouble(num);
            }
            return outcome;
        }
        
        public Object touppeR(Object numer){
            Object tup=numer.toString().toUpperCase();
            return tup;
        }
        
        public Object toloweR(Object numer){
            Object tup=numer.toString().toLowerCase();
            return tup;
        }
        
        /**
         * Returns characters from left up to but not including right, both clamped to 0 through
         * length, with right raised to left if smaller. Example: hello with 1 and 3 gives el; with
         * 3 and 1 an empty string.
         */
        public String miD(Object text,int left,int right){
        String form=text.toString();
        int length=form.length();
        if(left<=0){
            left=0;
        }
        
         if(right<=0){
            right=0;
        }
         if(left>=length){
            left=length;
        }
         if(right>=length){
            right=length;
        }
         if(right<=left){
            right=left;
        }
        String sub=  form.substring(left, right);
        return sub;
    }
        
          /**
           * Replaces every literal occurrence of text inside finaltext with smalltext; the string
           * worked on is the last argument.
           */
          public String replacE(Object text,Object smalltext,Object finaltext){
            String big=text.toString();
            String small=smalltext.toString();
            String finals=finaltext.toString();
            finals=finals.replace(big,small);
            
            return finals;
        }
          
          /**
           * Same argument order as replacE, but text is a regular expression and smalltext a
           * replacement pattern, so dollar signs and backslashes are special.
           */
          public String replacealL(Object text,Object smalltext,Object finaltext){
            String big=text.toString();
            String small=smalltext.toString();
            String finals=finaltext.toString();
            finals=finals.replaceAll(big,small);
            
            return finals;
        }
          
          /**
           * Regular-expression form that replaces only the first match.
           */
          public String replacefirsT(Object text,Object smalltext,Object finaltext){
            String big=text.toString();
            String small=smalltext.toString();
            String finals=finaltext.toString();
            finals=finals.replaceFirst(big,small);
            
            return finals;
        }
          
           /**
            * Reverses all three strings character by character, replaces once, then reverses the
            * result back. Example: text ab, replacement X, finaltext abcab gives abcX.
            */
           public String replacelasT(Object text,Object smalltext,Object finaltext){
            String big=text.toString();
            String small=smalltext.toString();
            String finals=finaltext.toString();
            char[] BIG=big.toCharArray();
            char[] SMALL=small.toCharArray();
            char[] FINAL=finals.toCharArray();
            String[] Big_Reverse=new String[BIG.length];
            String[] Small_Reverse=new String[SMALL.length];
            String[] Final_Reverse=new String[FINAL.length];
            int k=0;
           for (int i=Final_Reverse.length-1;i>-1;i--){
               Final_Reverse[k]=FINAL[i]+"";
               k++;
           }
            finals="";
             for (int i=0;i<Final_Reverse.length;i++){
               finals+=Final_Reverse[i];
           }
            
             int ka=0;
           for (int i=Big_Reverse.length-1;i>-1;i--){
               Big_Reverse[ka]=BIG[i]+"";
               ka++;
           }
            big="";
             for (int i=0;i<Big_Reverse.length;i++){
               big+=Big_Reverse[i];
           }
           
            int kaa=0;
           for (int i=Small_Reverse.length-1;i>-1;i--){
               Small_Reverse[kaa]=SMALL[i]+"";
               kaa++;
           }
            small="";
            for (int i=0;i<Small_Reverse.length;i++){
               small+=Small_Reverse[i];
           }
           // replacing the first match in the reversed text replaces the last match in the original
           finals=finals.replaceFirst(big,small);
           char[] FINALS=finals.toCharArray();
           String[] Final_Normal=new String[FINALS.length];
           int kAT=0;
           for (int i=Final_Normal.length-1;i>-1;i--){
               Final_Normal[kAT]=FINALS[i]+"";
               kAT++;
           }
           finals="";
            for (int i=0;i<Final_Normal.length;i++){
               finals+=Final_Normal[i];
           }
           
            
            return finals;
        }
}
